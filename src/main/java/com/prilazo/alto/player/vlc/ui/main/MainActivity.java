package com.prilazo.alto.player.vlc.ui.main;

import C5.e_2;

import android.content.Intent;
import android.os.Bundle;

import com.jalvivio.presentation.ui.activity.BaseActivity;

import kotlin.LazyThreadSafetyMode;
import kotlin.a_2;

import contract.ActivityCallbacks;

import viewmodel.MainViewModel;

import viewmodel.ViewModelProvider;

import provider.ServiceProvider;

import binding.BindingProvider;

public final class MainActivity extends BaseActivity implements ActivityCallbacks {
    public static final int DEFAULT_MODE = 0;
    public final e_2 lazyServices = a_2.a(new ServiceProvider(9));
    public final Object viewModel = a_2.b(
            LazyThreadSafetyMode.NONE,
            new ViewModelProvider(0, this));
    public final e_2 lazyBinding = a_2.a(new BindingProvider(this, 3));

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        P5.e_2.e(intent, "intent");
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        String url = (intent != null ? intent.getStringExtra("url") : null);
        if (url == null)
            url = "";
        String json = (intent != null ? intent.getStringExtra("json") : null);
        if (json == null)
            json = "";

        final MainViewModel viewModel = (MainViewModel) ((e_2) this.viewModel).getValue();
        viewModel.launch(new MainViewModel$setExtra$1(viewModel, url, json, null));
    }
}
