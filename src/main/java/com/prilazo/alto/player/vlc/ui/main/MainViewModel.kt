/*
 * Passes a url and json string, wrapped as PlayerParam(MediaExtraEntity), to the injected use
 * case; the fold's first branch goes to handleFailure from BaseViewModel.
 */
package com.prilazo.alto.player.vlc.ui.main

import com.prilazo.alto.player.domain.common.entities.OperationStatus
import com.prilazo.alto.player.domain.common.usecase.AsyncUseCase
import com.prilazo.alto.player.domain.entities.extra.MediaExtraEntity
import com.prilazo.alto.player.domain.entities.extra.PlayerParam
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel

class MainViewModel(
    private val setExtraUseCase: AsyncUseCase<OperationStatus>
) : BaseViewModel() {

    fun setExtra(url: String, json: String) {
        launch {
            // The second fold branch is empty, so that outcome changes no state here.
            setExtraUseCase.execute(PlayerParam(MediaExtraEntity(url, json)))
                .fold(
                    ::handleFailure,
                    { }
                )
        }
    }
}
