package com.prilazo.alto.player.vlc.ui.player;

import C5.e_2;

import repository.PlayerRepository;

import provider.ServiceProvider;

import app.holder.Holder;

import com.jalvivio.presentation.component.controller.BaseViewModel;

import kotlin.a_2;

import kotlinx.coroutines.flow.d_2;

public final class ExoPlayerViewModel extends BaseViewModel {
    public final PlayerRepository repository;
    public final d_2 extraFlow;
    public final e_2 controllerUrl = a_2.a(new ServiceProvider(10));
    public final e_2 extraData = a_2.a(new ServiceProvider(11));

    public ExoPlayerViewModel(Holder mainHolder, PlayerRepository repository) {
        this.repository = repository;
        this.extraFlow = mainHolder.data.state.flow;

        launch(new ExoPlayerViewModel$getControllerUrl$1(this, null));
        launch(new ExoPlayerViewModel$collectExtra$1(this, null));
    }
}
