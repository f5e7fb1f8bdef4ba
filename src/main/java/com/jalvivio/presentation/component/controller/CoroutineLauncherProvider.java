/*
 * Builds a `DefaultCoroutineLauncher` for a view model. The coroutine scope is stored on the view
 * model under a fixed key, so repeated calls share one scope, and `addCloseable` closes it when
 * the view model is cleared. Failures raised in launched work are passed back to the view model.
 */
package com.jalvivio.presentation.component.controller;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.prilazo.alto.player.common.coroutine.impl.DefaultCoroutineLauncher;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineLauncherProvider implements Function0<DefaultCoroutineLauncher> {

    public final BaseViewModel viewModel;

    public CoroutineLauncherProvider(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final DefaultCoroutineLauncher invoke() {
        ViewModel viewModel = this.viewModel;
        CloseableCoroutineScope scope;
        // The scope is kept on the view model and created only once, under the view model's lock
        synchronized (viewModel) {
            scope = (CloseableCoroutineScope) viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext dispatcher;
                try {
                    // `Dispatchers.getMain` throws IllegalStateException when no main dispatcher
                    // is available, as in plain JVM tests, so the scope then falls back to an
                    // empty context.
                    dispatcher = Dispatchers.getMain().getImmediate();
                } catch (IllegalStateException e) {
                    dispatcher = EmptyCoroutineContext.INSTANCE;
                }
                // A SupervisorJob keeps one failing child from cancelling its siblings or the
                // shared scope.
                CoroutineContext context = dispatcher.plus(SupervisorKt.SupervisorJob(null));
                scope = new CloseableCoroutineScope(context);
                viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        // The failure callback returns `Unit` to satisfy the Kotlin function type; it forwards
        // each failure to `handleFailure`.
        return new DefaultCoroutineLauncher(null, scope, failure -> {
            this.viewModel.handleFailure(failure);
            return Unit.INSTANCE;
        });
    }
}
