/*
 * Hosts the main screen and forwards the "url" and "json" intent extras to MainViewModel. This
 * happens on first creation and again on each new intent, so an intent delivered to a running
 * instance replaces the extras.
 */
package com.prilazo.alto.player.vlc.ui.main;

import kotlin.Lazy;

import android.content.Intent;
import android.os.Bundle;

import com.jalvivio.presentation.ui.activity.BaseActivity;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import contract.ActivityCallbacks;

import viewmodel.ViewModelProvider;

import provider.ServiceProvider;

public final class MainActivity extends BaseActivity implements ActivityCallbacks {
    public static final int DEFAULT_MODE = 0;
    public final Lazy lazyServices = LazyKt.lazy(new ServiceProvider(9));
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first getValue call must happen on the
     * thread that uses the activity.
     */
    public final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new ViewModelProvider(0, this));

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * A null intent or a missing extra becomes "". For example, an intent with url "a" and no json
     * calls setExtra("a", ""), so setExtra never receives null.
     */
    public final void handleIntent(Intent intent) {
        String url = (intent != null ? intent.getStringExtra("url") : null);
        if (url == null)
            url = "";
        String json = (intent != null ? intent.getStringExtra("json") : null);
        if (json == null)
            json = "";

        final MainViewModel viewModel = (MainViewModel) this.viewModel.getValue();
        viewModel.setExtra(url, json);
    }
}
