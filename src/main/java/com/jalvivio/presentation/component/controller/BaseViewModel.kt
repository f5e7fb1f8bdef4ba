package com.jalvivio.presentation.component.controller

import action.FailureAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvivio.presentation.component.coroutines.impl.DefaultCoroutineLauncher
import event.EventBus
import failure.Failure
import kotlinx.coroutines.CoroutineScope
import problem.Problem

abstract class BaseViewModel : ViewModel() {
    private val launcher: DefaultCoroutineLauncher by lazy {
        // handleFailure becomes the launcher's failure callback; nothing is built until the first
        // launch call.
        CoroutineLauncherProvider(::handleFailure).createLauncher()
    }

    val eventBus by lazy { EventBus() }
    private val loading by lazy { MutableLiveData(false) }

    fun handleFailure(failure: Failure) {
        // Problem or not, every failure reaches the fragment the same way, as a FailureAction on
        // eventBus.
        when (failure) {
            is Problem -> {
                val _problem = failure as Problem
                eventBus.post(FailureAction(_problem))
            }

            else -> {
                eventBus.post(FailureAction(failure))
            }
        }

    }

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        launcher.launch(block)
    }

    fun setLoading(value: Boolean) {
        loading.g(value)
    }
}
