package com.jalvivio.presentation.component.controller;

import F5.CoroutineContext;

import Z5.C_2;
import Z5.e0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

import e6.k_2;

import g6.d_2;

import O5.Function0;

import com.jalvivio.presentation.component.coroutines.impl.CoroutineLauncher;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineLauncherProvider implements Function0 {

    public final BaseViewModel viewModel;

    public CoroutineLauncherProvider(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ViewModel viewModel = this.viewModel;
        k0.a_2 scope;
        // The scope is kept on the view model and created only once, under the shared lock
        synchronized (s_2.d) {
            scope = (k0.a_2) viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext dispatcher;
                try {
                    d_2 defaultDispatcher = C_2.a;
                    dispatcher = k_2.a.x;
                } catch (IllegalStateException e) {
                    dispatcher = EmptyCoroutineContext.INSTANCE;
                }
                CoroutineContext context = dispatcher.plus(new e0_2());
                scope = new k0.a_2(context);
                viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        BaseViewModel$launcher$2$1 failureHandler = new BaseViewModel$launcher$2$1(1, viewModel, BaseViewModel.class, "handleFailure",
                "handleFailure(Lcom/jalvivio/domain/entities/Failure;)V", 0);
        return new CoroutineLauncher(scope, failureHandler);
    }
}
