/*
 * Launches blocks in a fixed scope. The coroutine context comes from the provider once, on the
 * first `launch`, and is reused for every later launch.
 */
package com.jalvivio.presentation.component.coroutines.impl;

import C5.Lazy;

import D5.ProviderFactory;

import O5.Function1;
import O5.Function2;

import Z5.CoroutineScope;
import Z5.Job;
import Z5.t_2;
import Z5.v_2;

import kotlin.LazyKt;

public final class CoroutineLauncher {

    public final CoroutineScope scope;
    public final Lazy context$delegate;

    public CoroutineLauncher(CoroutineScope scope, Function1 provider) {
        this.scope = scope;
        // The provider runs on the first `launch`, not at construction, and only once because the
        // Kotlin lazy caches its value.
        this.context$delegate = LazyKt.lazy(new ProviderFactory(1, provider));
    }

    public final Job launch(Function2 block) {
        t_2 context = (t_2) this.context$delegate.getValue();
        DefaultCoroutineLauncher$launch$1 launchBlock = new DefaultCoroutineLauncher$launch$1(block, null);
        return v_2.h(scope, context, launchBlock, 2);
    }
}
