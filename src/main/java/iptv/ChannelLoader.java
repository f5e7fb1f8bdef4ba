/*
 * Turns a media request into a playable item and publishes it on the repository's channel state.
 * load first decodes the request's JSON with the repository's shared Json codec and wraps the
 * Channel as a playlist. If decoding throws, it falls back to a single video built from the
 * request's URL. Only when that URL is blank does it publish an ExtraDataFailure instead. Exactly
 * one result is emitted per call, and the caller's Continuation is passed to emit so the call can
 * suspend.
 */
package iptv;

import com.prilazo.alto.player.common.entities.player.MultimediaData;
import com.prilazo.alto.player.data.local.source.extra.MediaDataSource;
import com.prilazo.alto.player.data.repository.ImplMediaDataRepository;
import com.prilazo.alto.player.domain.common.entities.Either;
import com.prilazo.alto.player.domain.entities.extra.MediaExtraEntity;

import com.prilazo.alto.player.domain.entities.failure.ExtraDataFailure;

import com.prilazo.alto.player.domain.entities.iptv.Channel;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

public final class ChannelLoader {
    public final ImplMediaDataRepository repository;
    public final MediaDataSource mediaDataSource;

    public ChannelLoader(ImplMediaDataRepository repository, MediaDataSource mediaDataSource) {
        this.repository = repository;
        this.mediaDataSource = mediaDataSource;
    }

    /**
     * Decodes the request's JSON into a Channel and emits exactly one Either to
     * repository.channelState, whether or not decoding succeeds.
     */
    public final Object load(MediaExtraEntity request, Continuation continuation) {
        Either result;
        try {
            // Map the iptv package prefix onto the player one before decoding
            String s = request.getJson().replace("com.prilazo.alto.iptv", "com.prilazo.alto.player");
            Json codec = repository.codec;
            codec.getClass();
            // Any exception raised here, whether from a malformed string or a failed cast, goes to
            // the fallback below instead of leaving load.
            Channel channel = (Channel) codec.decodeFromString(Channel.Companion.serializer(), s);
            MultimediaData.Playlist wrapper = new MultimediaData.Playlist(channel);
            result = new Either.Right(wrapper);
        } catch (Exception e) {
            String url = request.getUrl();
            // isBlank treats whitespace-only text as blank, so a URL of "  " ends in the failure
            // result, while any non-blank URL becomes a Video.
            if (!StringsKt.isBlank(url)) {
                MultimediaData.Video video = new MultimediaData.Video(url);
                result = new Either.Right(video);
            } else {
                result = new Either.Left(ExtraDataFailure.INSTANCE);
            }
        }
        // Exceptions thrown by emit are not caught, so unlike decoding errors they reach the
        // caller.
        Object o = repository.channelState.emit(result, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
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
