/*
 * Adapts a CorePlayer to the PlayerEngine operations: the constructor builds one player with fixed
 * track, buffer and renderer settings, wires logging listeners, prepares it, and every later call
 * acts on that same instance. Track selection and track listing go through a TrackController built
 * last over the player and the given Logger. play hands a plain link straight to a
 * MediaSourceTask, or routes a YouTube link through a YoutubeExtractTask, and synchronous failures
 * go to a second MediaSourceTask. The player keeps volume as a float, while this class reads and
 * writes it as an integer percentage.
 */
package app.player;

import render.PlayerRenderersFactory;

import support.ContextHolder;
import support.ValueSupplier;

import trackselection.PlayerTrackSelector;
import trackselection.SelectorParameters;

import tracks.TrackController;

import strings.NumberParsing;
import strings.StringSearch;

import logext.LoggerKt;

import logging.LogLevel;
import logging.Logger;

import android.content.Context;
import android.net.Uri;

import com.prilazo.alto.player.lib.data.TrackDescription;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ListUtil;
import media.TrackGroupInfo;
import media.TrackOverride;

import util.Platform;

import playercore.CorePlayer;
import playercore.PlayerBuilder;

import analytics.EventCollector;

import playerinfo.PlayerInfoProvider;

public final class PlayerBridge extends engine.PlayerEngine {
    /**
     * Only its context is read, in play, to build the extraction task.
     */
    public final ContextHolder youtubeExtractor;
    public final Context context;
    public final Logger callback;
    /**
     * Assigned only after prepare has run; the volume methods use it directly, and the
     * TrackController works on the same instance.
     */
    public final CorePlayer exoPlayer;
    public final TrackController trackController;

    public PlayerBridge(Context context, Logger callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.youtubeExtractor = new ContextHolder(context, (byte) 0);

        PlayerRenderersFactory dataSourceFactory = new PlayerRenderersFactory(context);
        dataSourceFactory.extensionRendererMode = 2;
        dataSourceFactory.decoderFallback = true;

        // Created before the player and logs through the same callback; it is registered on the
        // player's analytics collector once the player exists.
        StatsListener statsListener = new StatsListener(callback);

        PlayerTrackSelector trackSelector = new PlayerTrackSelector(context, new selection.SelectionFactory(5));
        trackselection.ParametersBuilder parametersBuilder = new trackselection.ParametersBuilder(context);
        // English is preferred for audio and text and video is capped at 1920x1080;
        // applyContextSettings runs with the context before the builder is turned into
        // SelectorParameters.
        parametersBuilder.audioLanguages = ListUtil.listOf(new String[]{"en"});
        parametersBuilder.textLanguages = ListUtil.listOf(new String[]{"en"});
        parametersBuilder.maxVideoWidth = 1920;
        parametersBuilder.maxVideoHeight = 1080;
        parametersBuilder.selectionFlag = true;
        parametersBuilder.applyContextSettings(context);
        trackSelector.setParameters(new SelectorParameters(parametersBuilder));

        // Each check pairs a duration with the bound it must not fall below, using the same
        // numbers later passed to the load control: 10000 and 20000 against 0, 100000 against both
        // of them, and 500000 against 100000.
        playercore.BufferLoadControl.checkAtLeast(10000, 0, "bufferForPlaybackMs", "0");
        playercore.BufferLoadControl.checkAtLeast(20000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        playercore.BufferLoadControl.checkAtLeast(100000, 10000, "minBufferMs", "bufferForPlaybackMs");
        playercore.BufferLoadControl.checkAtLeast(100000, 20000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        playercore.BufferLoadControl.checkAtLeast(500000, 100000, "maxBufferMs", "minBufferMs");
        upstream.BufferAllocator allocator = new upstream.BufferAllocator();
        playercore.BufferLoadControl loadControl = new playercore.BufferLoadControl(allocator, 100000, 500000, 10000, 20000);
        PlayerBuilder playerBuilder = new PlayerBuilder(context, dataSourceFactory);
        // Each supplier is set only while the builder is unbuilt; the guard runs before every
        // assignment.
        util.Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.trackSelectorSupplier = new ValueSupplier(23, trackSelector);
        util.Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.loadControlSupplier = new ValueSupplier(22, loadControl);
        util.Checks.checkState(!playerBuilder.buildCalled);
        // Setting the flag right before constructing the player makes any further
        // checkState(!buildCalled) guard on this builder fail.
        playerBuilder.buildCalled = true;
        int i = Platform.sdkInt;
        CorePlayer player = new CorePlayer(playerBuilder);
        logger.PlaybackEventLogger eventLogger = new logger.PlaybackEventLogger();
        EventCollector analyticsCollector = player.analyticsCollector;
        // Both loggers are added to the analytics collector, while PlayerEventListener, which gets
        // this bridge, is added to the player's own listeners.
        analyticsCollector.listeners.add(eventLogger);
        analyticsCollector.listeners.add(statsListener);
        PlayerEventListener eventListener = new PlayerEventListener(this);
        player.listeners.add(eventListener);
        // The player is prepared here in the constructor, before any play call.
        player.prepare();
        this.exoPlayer = player;
        // Built last because it needs the finished player; both select methods and fillPlayerInfo
        // go through it.
        this.trackController = new TrackController(player, callback);
    }

    @Override
    public final void selectAudio(TrackDescription trackDescription) {
        int i;
        TrackController trackController = this.trackController;
        String id = trackDescription.id;
        LogLevel level = LogLevel.INFO;
        LoggerKt.log((Logger) trackController.logger, trackController, level, "select audio ".concat(id), 8);
        // An id that does not parse becomes -1 and the method does nothing; an id of "-1" is
        // ignored the same way, while "2" overrides track index 2 in the group.
        Integer index = NumberParsing.toIntOrNull(id);
        if (index != null) {
            i = index;
        } else {
            i = -1;
        }
        if (i != -1) {
            // Group type 1 is the one fillPlayerInfo lists as audio tracks; with no such group the
            // call returns silently.
            TrackGroupInfo audioGroup = trackController.selectedGroup(1);
            if (audioGroup != null) {
                TrackOverride audioOverride = new TrackOverride(audioGroup.mediaGroup, i);
                CorePlayer player = (CorePlayer) trackController.player;
                // The thread check comes before reading the selector's current parameters.
                player.verifyThread();
                SelectorParameters trackParams = ((PlayerTrackSelector) player.trackSelector).getParameters();
                // The current parameters are copied so earlier settings and overrides stay, and
                // only this one override is added before they are applied.
                trackselection.ParametersBuilder trackParamsBuilder = new trackselection.ParametersBuilder(trackParams);
                trackParamsBuilder.addOverride(audioOverride);
                SelectorParameters newTrackParams = new SelectorParameters(trackParamsBuilder);
                player.setTrackSelectionParameters(newTrackParams);
            }
        }
    }

    @Override
    public final void selectSubtitle(TrackDescription trackDescription) {
        int i;
        TrackController trackController = this.trackController;
        String id = trackDescription.id;
        LogLevel level = LogLevel.INFO;
        LoggerKt.log((Logger) trackController.logger, trackController, level, "select cc ".concat(id), 8);
        // Same path as selectAudio, but against group type 3, which fillPlayerInfo lists as
        // subtitle tracks.
        Integer index = NumberParsing.toIntOrNull(id);
        if (index != null) {
            i = index;
        } else {
            i = -1;
        }
        if (i != -1) {
            TrackGroupInfo subtitleGroup = trackController.selectedGroup(3);
            if (subtitleGroup != null) {
                TrackOverride subtitleOverride = new TrackOverride(subtitleGroup.mediaGroup, i);
                CorePlayer player = (CorePlayer) trackController.player;
                player.verifyThread();
                SelectorParameters trackParams = ((PlayerTrackSelector) player.trackSelector).getParameters();
                trackselection.ParametersBuilder trackParamsBuilder = new trackselection.ParametersBuilder(trackParams);
                trackParamsBuilder.addOverride(subtitleOverride);
                SelectorParameters newTrackParams = new SelectorParameters(trackParamsBuilder);
                player.setTrackSelectionParameters(newTrackParams);
            }
        }
    }

    @Override
    public final void decreaseVolume() {
        CorePlayer exoPlayer = this.exoPlayer;
        exoPlayer.verifyThread();
        // Steps by 0.01, one point on the 0–100 scale that getVolume reports; this method applies
        // no bound of its own.
        exoPlayer.setVolume(exoPlayer.volume - 0.01f);
    }

    @Override
    public final int getVolume() {
        CorePlayer exoPlayer = this.exoPlayer;
        exoPlayer.verifyThread();
        float audioVolume = exoPlayer.volume;
        // Scales the float to a percentage, e.g. 0.456 gives 45.6, which rounds to 46.
        float scaledVolume = audioVolume * 100;
        if (Float.isNaN(scaledVolume)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(scaledVolume);
    }

    @Override
    public final void increaseVolume() {
        CorePlayer exoPlayer = this.exoPlayer;
        exoPlayer.verifyThread();
        exoPlayer.setVolume(exoPlayer.volume + 0.01f);
    }

    @Override
    public final void play(Uri uri) {
        LoggerKt.log(this.callback, this, LogLevel.INFO, "ExoPlayer Play " + uri, 8);
        String uriString = uri.toString();
        // Task 0 receives the resolved link or id and task 1 receives errors.
        MediaSourceTask mediaSourceTask1 = new MediaSourceTask(this, 0);
        MediaSourceTask mediaSourceTask2 = new MediaSourceTask(this, 1);

        ContextHolder extractor = this.youtubeExtractor;
        try {
            // Only links containing one of these three YouTube forms go through extraction;
            // anything else goes straight to task 0.
            if (!StringSearch.contains(uriString, "://youtube/") && !StringSearch.contains(uriString, "youtube.com/watch?v=") && !StringSearch.contains(uriString, "youtu.be")) {
                mediaSourceTask1.onResult(uriString);
            } else {
                String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";

                Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                Matcher matcher = compiledPattern.matcher(uriString);

                // Group 7 holds the video id; only an 11-character id replaces the whole link
                if (matcher.matches()) {
                    String group = matcher.group(7);
                    if (group != null && group.length() == 11) {
                        uriString = group;
                    }
                }
                Context context = extractor.context;
                new YoutubeExtractTask(mediaSourceTask1, mediaSourceTask2, context).execute(new String[]{uriString});
            }
        } catch (Exception e) {
            mediaSourceTask2.onResult(e);
        }
    }

    @Override
    public final void fillPlayerInfo(PlayerInfoProvider playerInfoProvider) {
        TrackController trackController = this.trackController;
        // Types 1 and 3 match the groups used by selectAudio and selectSubtitle.
        playerInfoProvider.audioTracks = trackController.trackDescriptions(1);
        playerInfoProvider.subtitleTracks = trackController.trackDescriptions(3);
    }

    @Override
    public final void setVolume(int volume) {
        // Converts a percentage back to the player's float, e.g. 50 becomes 0.5.
        exoPlayer.setVolume(volume / 100.0f);
    }
}
