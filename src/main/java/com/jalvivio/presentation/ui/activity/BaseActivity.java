package com.jalvivio.presentation.ui.activity;

import A1.ObserverAdapter;

import C5.Lazy;

import G2.Logger;

import I1.SavedStateRegistry;

import M2.SettingsStore;

import N2.CommandLiveData;

import O2.Navigator;

import P5.Intrinsics;

import R2.ActivityFactory;
import R2.ActivityLazyFactory;

import S2.CommandHandler;
import S2.CommandTarget;

import V.DataBindingUtil;
import V.ViewDataBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.prilazo.alto.player.vlc.ui.main.MainActivity;
import com.jalvivio.presentation.component.controller.BaseViewModel;

import h.g_2;
import h.h_2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import x2.MainViewModel;

public abstract class BaseActivity
        extends h_2 implements CommandTarget {

    public final Lazy navigator$delegate;
    public final Object analytics$delegate;
    public final Object settingsProvider$delegate;
    public final Lazy commandHandler$delegate;
    public final int layoutId;
    public BaseActivity() {
        ((SavedStateRegistry) w.c).registerSavedStateProvider("androidx:appcompat", new I1.a_2(this));
        addOnContextAvailableListener(new g_2(this));
        this.layoutId = 2131492892;
        MainActivity activity = (MainActivity) this;
        this.navigator$delegate = LazyKt.lazy(new ActivityFactory(activity, 0));
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analytics$delegate = LazyKt.lazy(mode, new ActivityLazyFactory(this, 0));
        this.settingsProvider$delegate = LazyKt.lazy(mode, new ActivityLazyFactory(this, 1));
        this.commandHandler$delegate = LazyKt.lazy(new ActivityFactory(activity, 1));
        LazyKt.lazy(new ActivityFactory(activity, 2));
    }

    @Override
    public final Navigator getNavigator() {
        return (Navigator) this.navigator$delegate.getValue();
    }

    @Override
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) ((Lazy) this.settingsProvider$delegate).getValue();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final Logger getAnalytics() {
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

        android.support.v4.media.session.a_2.t(this.getWindow(), true);

        this.getWindow().setStatusBarColor(this.getColor(2131034174));
        this.getWindow().setNavigationBarColor(this.getColor(2131034169));
        BaseViewModel viewModel = (MainViewModel) ((Lazy) ((MainActivity) this).viewModel).getValue();
        if (viewModel != null) {
            CommandLiveData eventBus = viewModel.getEventBus();
            if (eventBus != null) {
                BaseActivity$setBaseObservers$1 onAction = new BaseActivity$setBaseObservers$1(1, (CommandHandler) this.commandHandler$delegate.getValue(),
                        CommandHandler.class, "onAction",
                        "onAction(Lcom/jalvivio/presentation/component/controller/model/action/CommandAction;)V", 0);
                eventBus.observe(this, new ObserverAdapter(onAction, 1));
            }
        }

    }
}
