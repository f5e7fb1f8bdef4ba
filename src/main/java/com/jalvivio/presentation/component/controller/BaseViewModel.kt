/*
 * Base for view models that lazily supplies an event bus, a one-shot navigation stream and a
 * loading flag. It reports failures to screens by posting them on the bus wrapped in a
 * FailureAction. It starts coroutine blocks through a launcher that CoroutineLauncherProvider
 * builds for this view model.
 */
package com.jalvivio.presentation.component.controller

import action.FailureAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilazo.alto.player.common.coroutine.impl.DefaultCoroutineLauncher
import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.vlc.arch.lifecycle.SingleLiveEvent
import event.EventBus
import navigation.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import problem.Problem

abstract class BaseViewModel : ViewModel() {
    val launcher: DefaultCoroutineLauncher by lazy {
        CoroutineLauncherProvider(this).invoke()
    }

    val eventBus by lazy { EventBus() }
    val navigationEvents by lazy { SingleLiveEvent<NavigationCommand>() }
    /**
     * Starts as false until setLoading changes it.
     */
    val loading by lazy { MutableLiveData(false) }

    fun handleFailure(failure: Failure) {
        when (failure) {
            is Problem -> {
                eventBus.post(FailureAction(failure))
            }

            else -> {
                eventBus.post(FailureAction(failure))
            }
        }

    }

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        launcher.launch(false, block)
    }

    /**
     * Writes through LiveData.setValue, so it must be called on the main thread.
     */
    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
