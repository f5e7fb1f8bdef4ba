/*
 * Builds the ExoPlayer screen's view model, which starts the controls URL request and then begins
 * collecting media data as soon as it is constructed.
 */
package com.prilazo.alto.player.vlc.ui.player;

import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase;

import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase;

public final class ExoPlayerViewModel extends PlayerViewModel {
    public ExoPlayerViewModel(SubscribeMediaDataUseCase subscribeMediaDataUseCase, GetControlUrlUseCase getControlUrlUseCase) {
        super(subscribeMediaDataUseCase, getControlUrlUseCase);

        getControllerUrl();
        collectExtra();
    }
}
