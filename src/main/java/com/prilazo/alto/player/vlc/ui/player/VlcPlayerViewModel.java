package com.prilazo.alto.player.vlc.ui.player;

import androidx.lifecycle.LiveData;

import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase;

import com.prilazo.alto.player.common.entities.player.MultimediaData;

import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase;

/**
 * The VLC player screen's view model: the media data and the controls page URL, under the names
 * the screen observes.
 */
public final class VlcPlayerViewModel extends PlayerViewModel {
    public VlcPlayerViewModel(SubscribeMediaDataUseCase subscribeMediaDataUseCase, GetControlUrlUseCase getControlUrlUseCase) {
        super(subscribeMediaDataUseCase, getControlUrlUseCase);

        getControllerUrl();
        collectExtra();
    }

    public final LiveData<MultimediaData> getGVideo() {
        return getVideo();
    }

    public final LiveData<String> getOnShowLive() {
        return getControlsUrl();
    }

    public final void showLoading(boolean loading) {
        setLoading(loading);
    }
}
