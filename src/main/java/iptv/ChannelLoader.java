package iptv;

import app.internal.coroutines.SuspendContinuation;
import app.internal.serialization.Codec;
import app.internal.text.Strings;
import app.internal.text.UrlCodec;
import app.internal.values.UnitValue;

import channels.ChannelError;
import channels.ChannelWrapper;

import com.prilazo.alto.player.domain.entities.iptv.Channel;

import errors.NoUrlError;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import outcome.LoadFailure;
import outcome.LoadResult;
import outcome.LoadSuccess;

import repository.ChannelRepository;

import requests.LoadRequest;

import store.ChannelStore;

public final class ChannelLoader {
    public final ChannelRepository repository;
    public final ChannelStore channelStore;

    public ChannelLoader(ChannelRepository repository, ChannelStore channelStore) {
        this.repository = repository;
        this.channelStore = channelStore;
    }

    /**
     * Decodes the request payload into a Channel and emits exactly one LoadResult to
     * repository.channelState, whether or not decoding succeeds.
     */
    public final Object load(LoadRequest request, SuspendContinuation continuation) {
        ChannelRepository repository = this.repository;
        LoadResult result;
        try {
            // Map the iptv package prefix onto the player one before decoding
            String s = UrlCodec.replace(request.payload, "com.prilazo.alto.iptv", "com.prilazo.alto.player");
            Codec codec = repository.codec;
            // getClass() throws NullPointerException here if the codec is null, before any
            // decoding is attempted.
            codec.getClass();
            Channel channel = (Channel) codec.decode(s, Channel.Companion.serializer());
            ChannelWrapper wrapper = new ChannelWrapper(channel);
            result = new LoadSuccess(wrapper);
        } catch (Exception e) {
            String url = request.url;
            if (!Strings.isBlank(url)) {
                ChannelError error = new ChannelError(url);
                result = new LoadSuccess(error);
            } else {
                NoUrlError noUrl = new NoUrlError();
                result = new LoadFailure(noUrl);
            }
        }
        // emit may suspend; in that case the suspension marker must reach the caller so the
        // coroutine can resume later.
        Object o = repository.channelState.emit(result, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UnitValue unit = UnitValue.INSTANCE;
        // Hand back the suspension marker if emitting suspended, otherwise the unit value
        if (o != coroutineSingletons) {
            o = unit;
        }
        if (o == coroutineSingletons) {
            return o;
        }
        return unit;
    }
}
