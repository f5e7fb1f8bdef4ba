/*
 * Receives each FlowSubscriber emitted by a flow and subscribes the owning player view model's
 * handleFailure and handleVideoData methods to it as its two callbacks. One class serves both
 * player view models, and the selector chosen at construction decides which view model type the
 * code casts to.
 */
package com.prilazo.alto.player.vlc.ui.player;

import C5.p_2;

import F5.c_2;

import result.FlowSubscriber;

import com.jalvivio.presentation.component.controller.BaseViewModel;

import app.flow.channel.b_2;

public final class FlowCollector implements b_2 {
    /**
     * Must match the view model's real type, because the matching branch casts viewModel without
     * checking it.
     */
    public final int selector;
    public final BaseViewModel viewModel;

    public FlowCollector(BaseViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    // Selector 0 serves ExoPlayerViewModel, any other value VlcPlayerViewModel.
    @Override
    public final Object f(Object value, c_2 continuation) {
        switch (selector) {
            case 0:
                FlowSubscriber flowSubscriber = (FlowSubscriber) value;
                // A mismatch throws ClassCastException here. For example, selector 0 paired with a
                // VlcPlayerViewModel fails.
                final ExoPlayerViewModel exoPlayerViewModel = (ExoPlayerViewModel) viewModel;
                // The signature strings show that the first callback takes a Failure and the
                // second takes a MultimediaData. Each wrapper binds the method by name to this
                // exact view model instance.
                flowSubscriber.subscribe(
                        new ExoPlayerViewModel$collectExtra$1$1$1(1, exoPlayerViewModel, ExoPlayerViewModel.class,
                                "handleFailure", "handleFailure(Lcom/jalvivio/domain/entities/Failure;)V", 0),
                        new ExoPlayerViewModel$collectExtra$1$1$2(1, exoPlayerViewModel, ExoPlayerViewModel.class,
                                "handleVideoData", "handleVideoData(Lcom/prilazo/alto/player/common/entities/player/MultimediaData;)V", 0)
                );
                return p_2.a;
            default:
                FlowSubscriber flowSubscriber2 = (FlowSubscriber) value;
                final VlcPlayerViewModel vlcPlayerViewModel = (VlcPlayerViewModel) viewModel;
                flowSubscriber2.subscribe(
                        new VlcPlayerViewModel$collectExtra$1$1$1(1, vlcPlayerViewModel, VlcPlayerViewModel.class,
                                "handleFailure", "handleFailure(Lcom/jalvivio/domain/entities/Failure;)V", 0),
                        new VlcPlayerViewModel$collectExtra$1$1$2(1, vlcPlayerViewModel, VlcPlayerViewModel.class,
                                "handleVideoData", "handleVideoData(Lcom/prilazo/alto/player/common/entities/player/MultimediaData;)V", 0)
                );
                return p_2.a;
        }
    }
}
