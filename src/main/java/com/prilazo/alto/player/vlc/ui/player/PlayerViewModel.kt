package com.prilazo.alto.player.vlc.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

class PlayerViewModel : BaseViewModel() {

    /**
     * NONE skips locking, so first access is not guarded across threads.
     */
    private val _controllerUrl by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<String>()
    }
    val controlsUrl: LiveData<String> get() = _controllerUrl

    private val _video by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<MultimediaData>()
    }
    val video: LiveData<MultimediaData> get() = _video

    /**
     * Each collected result goes either to handleFailure or to video; each call starts another
     * collector, cancelled with the view model.
     */
    fun collectExtra() {
        viewModelScope.launch {
            extraData.collect { result ->
                result.fold(::handleFailure, ::handleVideoData)
            }
        }
    }

    fun getControllerUrl() {
        viewModelScope.launch {
            with(getControllerUrlUseCase) {
                // A single fetch with no input; a success replaces the current controls URL.
                execute(null).fold(::handleFailure, ::handleControlUrl)
            }
        }
    }

    private fun handleVideoData(data: MultimediaData) {
        _video.g(data)
    }

    private fun handleControlUrl(url: String) {
        _controllerUrl.g(url)
    }
}
