package com.prilazo.alto.player.vlc.ui.player;

import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase;

import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase;

/**
 * The VLC player screen's view model: it starts loading the media data and the controls page URL
 * as it is made.
 */
public final class VlcPlayerViewModel extends PlayerViewModel {
    public VlcPlayerViewModel(SubscribeMediaDataUseCase subscribeMediaDataUseCase, GetControlUrlUseCase getControlUrlUseCase) {
        super(subscribeMediaDataUseCase, getControlUrlUseCase);

        getControllerUrl();
        collectExtra();
    }

    public final void showLoading(boolean loading) {
        setLoading(loading);
    }
}
