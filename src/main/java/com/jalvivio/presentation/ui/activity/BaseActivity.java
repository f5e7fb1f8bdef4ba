package com.jalvivio.presentation.ui.activity;

import kotlin.Lazy;

import logging.Logger;

import event.EventBus;

import navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import R2.ActivityFactory;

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

import androidx.databinding.DataBinderMapperImpl;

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
    public final Object analytics$delegate;
    public final Lazy commandHandler$delegate;
    public final int layoutId;
    public BaseActivity() {
        this.layoutId = 2131492892;
        MainActivity activity = (MainActivity) this;
        this.navigator$delegate = LazyKt.lazy(new ActivityFactory(activity, 0));
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analytics$delegate = LazyKt.lazy(mode, new ActivityFactory(activity, 2));
        this.commandHandler$delegate = LazyKt.lazy(new ActivityFactory(activity, 1));
    }

    @Override
    public final Navigator getNavigator() {
        return (Navigator) this.navigator$delegate.getValue();
    }

    @Override
    public final ScreenService getScreenService() {
        return (ScreenService) KoinJavaComponent.get(ScreenService.class);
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
        return (Logger) ((Lazy) this.analytics$delegate).getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches DataBindingUtil so its class is initialized before binding
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        setContentView(this.layoutId);
        ViewDataBinding binding = DataBindingUtil.a((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content), 0, this.layoutId);
        if (binding != null) {
            binding.setLifecycleOwner(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);

        this.getWindow().setStatusBarColor(this.getColor(2131034174));
        this.getWindow().setNavigationBarColor(this.getColor(2131034169));
        BaseViewModel viewModel = (MainViewModel) ((Lazy) ((MainActivity) this).viewModel).getValue();
        if (viewModel != null) {
            EventBus eventBus = viewModel.getEventBus();
            if (eventBus != null) {
                ActionHandler onAction = (ActionHandler) this.commandHandler$delegate.getValue();
                eventBus.observe(this, onAction::onAction);
            }
        }

    }
}
