/*
 * Base activity that inflates the main layout, attaches data binding to the current lifecycle and
 * styles the system bars. It also wires the view model's event bus to an action handler.
 * Navigator, logger and action handler are built lazily from `ActivityFactory` on first use.
 * Screen service is fetched from Koin on each call. The constructor and `onCreate` cast `this` to
 * `MainActivity`, so subclasses must be that type.
 */
package com.jalvivio.presentation.ui.activity;

import kotlin.Lazy;

import logging.Logger;

import event.EventBus;

import navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import handler.ActionHandler;
import handler.ActionHost;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.prilazo.alto.player.vlc.R;
import com.prilazo.alto.player.vlc.ui.main.MainActivity;
import com.jalvivio.presentation.component.controller.BaseViewModel;
import com.prilazo.alto.player.vlc.ui.main.MainViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.java.KoinJavaComponent;

import service.ScreenService;

public abstract class BaseActivity
        extends AppCompatActivity implements ActionHost {

    public final Lazy navigator$delegate;
    public final Lazy logger$delegate;
    public final Lazy actionHandler$delegate;
    public final int layoutId;
    /**
     * Any subclass that isn't a `MainActivity` fails here with a ClassCastException.
     */
    public BaseActivity() {
        this.layoutId = R.layout.activity_main;
        MainActivity activity = (MainActivity) this;
        this.navigator$delegate = LazyKt.lazy(new ActivityFactory(activity, 0));
        this.logger$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityFactory(activity, 2));
        this.actionHandler$delegate = LazyKt.lazy(new ActivityFactory(activity, 1));
    }

    @Override
    public final Navigator getNavigator() {
        return (Navigator) this.navigator$delegate.getValue();
    }

    @Override
    public final ScreenService getScreenService() {
        // Not cached: every call asks Koin again.
        return KoinJavaComponent.get(ScreenService.class);
    }

    @Override
    public final View getAnchorView() {
        return findViewById(android.R.id.content);
    }

    public final Context getContext() {
        return this;
    }

    @Override
    public final Logger getLogger() {
        return (Logger) this.logger$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.layoutId);
        // Must run after `setContentView`, because `bindToAddedViews` binds the children already
        // added to the content frame, starting at index 0.
        ViewDataBinding binding = DataBindingUtil.bindToAddedViews((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content), 0, this.layoutId);
        // A null binding is reported as an uninitialized `binding` property and stops `onCreate`.
        if (binding != null) {
            // With a lifecycle owner set, LiveData used in the layout updates the views while the
            // activity is active.
            binding.setLifecycleOwner(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // With `true`, content is laid out inside the status and navigation bars instead of behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);

        this.getWindow().setStatusBarColor(this.getColor(R.color.status_bar));
        this.getWindow().setNavigationBarColor(this.getColor(R.color.navigation_bar));
        BaseViewModel viewModel = (MainViewModel) ((MainActivity) this).viewModel.getValue();
        if (viewModel != null) {
            EventBus eventBus = viewModel.getEventBus();
            if (eventBus != null) {
                ActionHandler actionHandler = (ActionHandler) this.actionHandler$delegate.getValue();
                // Events are observed with this activity as lifecycle owner and passed to
                // `onAction`; reading the delegate here creates the action handler if it doesn't
                // exist yet.
                eventBus.observe(this, actionHandler::onAction);
            }
        }

    }
}
