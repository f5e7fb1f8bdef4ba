package com.prilazo.alto.player.vlc.arch.controller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilazo.alto.player.common.coroutine.impl.CoroutineLauncher
import com.prilazo.alto.player.common.entities.CustomFailure
import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.vlc.arch.lifecycle.SingleLiveEvent
import dispatcher.ErrorDispatcher
import handler.ErrorHandler
import kotlinx.coroutines.CoroutineScope

abstract class BaseViewModel : ViewModel() {

    // Message
    private val _message : SingleLiveEvent<StringOrResource> by lazy { SingleLiveEvent() }
    /**
     * Starts at false so observers see not-loading before any call to setLoading.
     */
    private val _isLoading : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val _errorEvent : SingleLiveEvent<Failure> by lazy { SingleLiveEvent() }

    // Navigation
    private val _navigationCommand: SingleLiveEvent<NavigationCommand> by lazy { SingleLiveEvent() }

    // Handlers
    private val launcher by lazy {
        val handler = ErrorHandler(this,true)
        val dispatcher = ErrorDispatcher(handler)
        // Coroutines run in viewModelScope, so they are cancelled when the ViewModel is cleared;
        // failures are passed to handleFailure.
        CoroutineLauncher(dispatcher, viewModelScope, ::handleFailure)
    }

    /**
     * Sets LiveData.value, so it must be called on the main thread.
     */
    fun handleFailure(failure : Failure){
        if(failure is CustomFailure){
            _errorEvent.value = failure
        } else {
            _errorEvent.value = failure
        }

    }

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        launcher.launch(true,block)
    }

    fun setLoading(boolean: Boolean) {
        _isLoading.value = boolean
    }
}
