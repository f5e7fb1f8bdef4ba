/*
 * Publishes media items and the controls URL as LiveData for a view to observe. collectExtra keeps
 * collecting a media stream, while getControllerUrl fetches the URL once. Each result is split by
 * fold, so failures go to handleFailure and values go to the matching LiveData.
 */
package com.prilazo.alto.player.vlc.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilazo.alto.player.domain.common.usecase.UseCase

import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel

import kotlin.LazyThreadSafetyMode

import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase
import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase

open class PlayerViewModel(
    private val subscribeMediaDataUseCase: SubscribeMediaDataUseCase,
    private val getControllerUrlUseCase: GetControlUrlUseCase,
) : BaseViewModel() {

    /**
     * Created on first access, without synchronization.
     */
    private val _controllerUrl by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<String>()
    }
    /**
     * Read-only view, so only this class can publish a URL.
     */
    val controlsUrl: LiveData<String> get() = _controllerUrl

    private val _video by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<MultimediaData>()
    }
    val video: LiveData<MultimediaData> get() = _video

    fun collectExtra() {
        // Each call starts its own collection, which runs as long as launch's scope allows.
        launch {
            subscribeMediaDataUseCase.execute(UseCase.Params()).collect { result ->
                result.fold(::handleFailure, ::handleVideoData)
            }
        }
    }

    fun getControllerUrl() {
        launch {
            with(getControllerUrlUseCase) {
                execute(null).fold(::handleFailure, ::handleControlUrl)
            }
        }
    }

    private fun handleVideoData(data: MultimediaData) {
        // LiveData.setValue must run on the main thread, and observers get only the latest value.
        _video.value = data
    }

    private fun handleControlUrl(url: String?) {
        // A null URL from the use case is published as it is.
        _controllerUrl.value = url
    }
}
