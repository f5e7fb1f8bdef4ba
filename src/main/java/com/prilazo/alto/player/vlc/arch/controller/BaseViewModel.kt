package com.prilazo.alto.player.vlc.arch.controller

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.vlc.arch.lifecycle.SingleLiveEvent
import com.prilazo.alto.player.vlc.arch.ui.view.model.TextProvider
import destination.Forward
import navigation.NavigationCommand

/**
 * This generation's view models run on the presentation BaseViewModel: its launch, handleFailure
 * (failures reach the screen on the event bus), setLoading and navigation events.
 */
abstract class BaseViewModel : com.jalvivio.presentation.component.controller.BaseViewModel() {

    // Message
    private val _message : SingleLiveEvent<TextProvider> by lazy { SingleLiveEvent() }
    /**
     * Starts at false so observers see not-loading before any call to setLoading.
     */
    private val _isLoading : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val _errorEvent : SingleLiveEvent<Failure> by lazy { SingleLiveEvent() }

    // Navigation
    private val _navigationCommand: SingleLiveEvent<NavigationCommand> by lazy { SingleLiveEvent() }

    fun navigate(directions: NavDirections) {
        navigationEvents.send(NavigationCommand(Forward(directions)))
    }
}
