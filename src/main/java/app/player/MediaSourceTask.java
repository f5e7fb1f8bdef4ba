/*
 * Turns a URL string into a media source and starts it on the bridge's player, or reports an error
 * to the bridge's fragment, depending on the type fixed at construction. For type 0 the URL's
 * extension picks one of four source kinds. A per-kind factory is given a lazily read error policy
 * and turned into a source, and that single source replaces every item in the player's list. The
 * shuffle order, timeline and playback info are then masked on the application side and the
 * internal player is messaged. Finally a player in state 1 is moved to 2 or 4, and play is
 * requested.
 */
package app.player;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import app.internal.support.ProviderFactory;

import callback.CallbackAdapter;

import collections.ListUtils;

import com.jalvivio.presentation.ui.fragment.BaseFragment;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import dash.DashSource;

import datasource.SourceFactory;

import drm.DrmSessionManager;

import errorpolicy.PlayerErrorPolicy;

import exoplayer.AudioFocusManager;
import exoplayer.ExoPlayerImpl;
import exoplayer.HolderSnapshot;
import exoplayer.MediaSourceHolder;
import exoplayer.MediaSourceListUpdate;
import exoplayer.PlaybackInfo;
import exoplayer.PlaylistTimeline;

import extractor.ExtractorsFactoryImpl;

import factory.TypedFactory;

import functions.Function1;

import hls.HlsDataSourceFactory;
import hls.HlsExtractorFactoryImpl;
import hls.HlsSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jvm.Intrinsics;

import lang.Lazy;
import lang.Unit;

import lazyinit.InitProvider;

import loader.ManifestParser;

import logging.LoggerKt;

import manifest.DashManifestParser;

import media.ClippingConfig;
import media.FormatBuilder;
import media.LiveConfig;
import media.LiveConfigBuilder;
import media.LocalConfig;
import media.MediaItem;
import media.MediaMetadata;
import media.MimeTypes;
import media.RequestMetadata;

import mediasource.MaskingSource;
import mediasource.MediaSourceBase;
import mediasource.ProgressiveSource;
import mediasource.ProgressiveSourceFactory;
import mediasource.ShuffleOrder;

import parsers.CaseParser;

import playlist.PlaylistParserFactory;
import playlist.PlaylistTracker;

import shared.DashChunkSourceFactory;

import smoothstreaming.SsChunkSourceFactory;
import smoothstreaming.SsSource;

import state.ErrorState;

import strings.PathUtils;

import text.StringsKt;

import ui.PlayerView;

import upstream.LoadErrorPolicy;

import util.Preconditions;
import util.SystemHandler;
import util.SystemMessage;
import util.Util;

/**
 * Function1 whose invoke dispatches on type; any value other than 0 falls through to the error
 * branch.
 */
public final class MediaSourceTask implements Function1 {
    public final int type;
    /**
     * Supplies the player, context and fragment to both branches; it is read on every call, so a
     * fragment set to null later is simply skipped.
     */
    public final PlayerBridge owner;

    public MediaSourceTask(PlayerBridge owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            default: {
                // The argument must be an Exception here; anything else fails the cast with
                // ClassCastException before the null check runs.
                Exception error = (Exception) object;
                Intrinsics.checkNotNullParameter(error, "it");
                BaseFragment fragment = owner.fragment;
                // With no fragment attached the error is dropped, and Unit is still returned.
                if (fragment != null) {
                    ((PlayerView) fragment).onPlayerState(new ErrorState(error));
                }
                return Unit.INSTANCE;
            }

            case 0: {
                PlayerBridge bridge = owner;
                // The argument must be the URL as a String; the cast and the null check fail fast
                // on anything else.
                String it = (String) object;
                Intrinsics.checkNotNullParameter(it, "it");
                ExoPlayerImpl exoPlayer = bridge.exoPlayer;
                Uri parse = Uri.parse(it);
                // Context-bound factory that every stream kind below uses to fetch data; it is
                // separate from the settings holder created after type detection.
                SourceFactory dataSourceFactory = new SourceFactory(bridge.context);
                int builder = MediaItem.DEFAULT_INDEX;
                TypedFactory drmProvider = new TypedFactory(16);
                ImmutableMap.d();
                ImmutableList.v();
                List emptyList = Collections.emptyList();
                ImmutableList emptyStreamKeys = ImmutableList.v();
                LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
                RequestMetadata emptyMetadata = RequestMetadata.EMPTY;
                // Stays null only if parse is null; the getClass() calls in each branch turn that
                // into a NullPointerException before localConfig.streamKeys is read.
                LocalConfig localConfig = null;
                if (parse != null) {
                    localConfig = new LocalConfig(parse, emptyList, emptyStreamKeys);
                }

                ClippingConfig clippingConfig = new ClippingConfig(drmProvider);
                LiveConfig liveConfig = new LiveConfig(liveConfigBuilder);
                MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
                // The item has an empty id and carries localConfig, so its URI and stream keys
                // travel into whichever source is built below.
                MediaItem mediaItem = new MediaItem("", clippingConfig, localConfig, liveConfig, mediaMetadata, emptyMetadata);
                String path = parse.getPath();
                String ext = null;
                if (path != null) {
                    String path2 = parse.getPath();
                    // The extension is everything after the last dot. For /video/Master.M3U8 the
                    // dot index is 13 and ext is M3U8; a result of -1 makes substring(0) keep the
                    // whole path.
                    int dotIndex = path2 != null ? StringsKt.lastIndexOf(path2, ".") : -1;
                    ext = path.substring(dotIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(ext, "substring(...)");
                }

                // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 4 = progressive
                int type;
                // An empty or null ext, such as a path ending in a dot or a URI without a path,
                // leaves the choice to Util.inferContentType on the whole URI.
                if (TextUtils.isEmpty(ext)) {
                    type = Util.inferContentType(parse);
                } else {
                    // Passed through LoggerKt.lowercase before matching the lowercase cases, so
                    // M3U8 from the example above maps to 2; any extension not listed, such as
                    // mp4, falls to 4.
                    ext = LoggerKt.lowercase(ext);
                    switch (ext) {
                        case "m3u8": {
                            type = 2;
                            break;
                        }
                        case "mpd": {
                            type = 0;
                            break;
                        }
                        case "ism":
                        case "isml": {
                            type = 1;
                            break;
                        }
                        default: {
                            type = 4;
                            break;
                        }
                    }
                }

                // Second SourceFactory, used only as a holder of settings. Every branch reads its
                // errorPolicy Lazy and passes it to applyTo on the chosen factory.
                SourceFactory source = new SourceFactory();
                source.errorPolicy = kotlin.a_2.a(new ProviderFactory(4, source));
                source.secondaryConfig = kotlin.a_2.a(new InitProvider(3));
                MediaSourceBase mediaSource;
                // Each branch follows one sequence: build the kind's factory, store the non-null
                // error policy in it, call source.applyTo, then read the factory's fields into the
                // source constructor. Because the reads come after applyTo, any value it sets is
                // the one the source receives.
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 4) {
                                // Reachable only when inferContentType returns a value outside 0,
                                // 1, 2 and 4; the message ends with that number.
                                String message = PathUtils.appendNumber(type, "Unsupported type: ");
                                throw new IllegalStateException(message);
                            }

                            // The two flag writes and the subtitle list below each run in their
                            // own block holding the extractors factory's monitor.
                            ExtractorsFactoryImpl extractorsFactory = new ExtractorsFactoryImpl();
                            synchronized (extractorsFactory) {
                                extractorsFactory.tsFlags = 1;
                            }
                            synchronized (extractorsFactory) {
                                extractorsFactory.tsMode = 1;
                            }
                            // One subtitle format with the application/cea-608 sample MIME type is
                            // handed to the extractors as a single-element list.
                            FormatBuilder captionFormat = new FormatBuilder();
                            captionFormat.sampleMimeType = MimeTypes.normalize("application/cea-608");
                            List captionFormats = ListUtils.listOf(new androidx.media3.common.b_2(captionFormat));
                            synchronized (extractorsFactory) {
                                extractorsFactory.subtitleFormats = ImmutableList.s(captionFormats);
                            }
                            ProgressiveSourceFactory progressiveFactory = new ProgressiveSourceFactory(dataSourceFactory, extractorsFactory);
                            // Read through Lazy.getValue. The same read happens in every branch,
                            // and a null result stops the build in checkNotNull.
                            PlayerErrorPolicy errorPolicy = (PlayerErrorPolicy) ((Lazy) source.errorPolicy).getValue();
                            Preconditions.checkNotNull(errorPolicy,
                                    "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
                            progressiveFactory.loadErrorPolicy = errorPolicy;
                            source.applyTo(progressiveFactory);
                            localConfig.getClass();
                            // DRM handling is looked up per item from mediaItem through the
                            // factory's drmProvider.
                            DrmSessionManager drmSessionManager = progressiveFactory.drmProvider.get(mediaItem);
                            LoadErrorPolicy loadErrorPolicy = progressiveFactory.loadErrorPolicy;
                            SourceFactory progressiveDataSource = progressiveFactory.dataSourceFactory;
                            CallbackAdapter extractorFactory = progressiveFactory.extractorFactory;
                            int checkIntervalBytes = progressiveFactory.checkIntervalBytes;
                            mediaSource = new ProgressiveSource(mediaItem, progressiveDataSource, extractorFactory, drmSessionManager, loadErrorPolicy, checkIntervalBytes);
                        } else {
                            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                            PlayerErrorPolicy errorPolicy = (PlayerErrorPolicy) ((Lazy) source.errorPolicy).getValue();
                            Preconditions.checkNotNull(errorPolicy,
                                    "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
                            hlsFactory.h = errorPolicy;
                            // k is read back below and reaches the HlsSource constructor as its
                            // final useSessionKeys argument.
                            hlsFactory.k = true;
                            source.applyTo(hlsFactory);
                            localConfig.getClass();
                            // A default extractor factory is created only when none was set, and
                            // it is stored back, so the read just below never sees null.
                            if (hlsFactory.b == null) {
                                HlsExtractorFactoryImpl defaultExtractorFactory = new HlsExtractorFactoryImpl();
                                defaultExtractorFactory.subtitleParserFactory = new TypedFactory(17);
                                hlsFactory.b = defaultExtractorFactory;
                            }
                            HlsExtractorFactoryImpl extractorFactory = hlsFactory.b;
                            // Copies the factory's c flag onto the extractor factory, whether it
                            // was just created or supplied earlier.
                            extractorFactory.parseSubtitlesDuringExtraction = hlsFactory.c;
                            PlaylistParserFactory playlistParserFactory = hlsFactory.d;
                            List streamKeys = localConfig.streamKeys;
                            // Non-empty stream keys wrap the playlist parser factory in K1_2
                            // together with the keys; an empty list leaves it unwrapped.
                            PlaylistParserFactory filteredParserFactory = !streamKeys.isEmpty() ? new K1_2(playlistParserFactory, 1, streamKeys) : playlistParserFactory;
                            DrmSessionManager drmSessionManager = hlsFactory.g.get(mediaItem);
                            LoadErrorPolicy loadErrorPolicy = hlsFactory.h;
                            hlsFactory.e.getClass();
                            Object trackerFactory = PlaylistTracker.FACTORY;
                            HlsDataSourceFactory trackerDataSource = hlsFactory.a;
                            // The tracker shares the HLS data source factory and error policy, and
                            // reads playlists through the possibly wrapped parser factory.
                            PlaylistTracker playlistTracker = new PlaylistTracker(trackerDataSource, loadErrorPolicy, filteredParserFactory);
                            boolean useSessionKeys = hlsFactory.k;
                            LoadErrorPolicy loaderFactory = hlsFactory.f;
                            long elapsedRealTimeOffsetMs = hlsFactory.l;
                            boolean allowChunklessPreparation = hlsFactory.i;
                            int metadataType = hlsFactory.j;
                            HlsDataSourceFactory hlsDataSourceFactory = hlsFactory.a;
                            mediaSource = new HlsSource(mediaItem, hlsDataSourceFactory, extractorFactory, loaderFactory, drmSessionManager, loadErrorPolicy, playlistTracker, elapsedRealTimeOffsetMs, allowChunklessPreparation, metadataType, useSessionKeys);
                        }
                    } else {
                        // The same data source factory feeds both the chunk source factory and the
                        // SmoothStreaming factory.
                        SsChunkSourceFactory chunkSourceFactory = new SsChunkSourceFactory(dataSourceFactory);
                        SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(chunkSourceFactory, dataSourceFactory);
                        PlayerErrorPolicy errorPolicy = (PlayerErrorPolicy) ((Lazy) source.errorPolicy).getValue();
                        Preconditions.checkNotNull(errorPolicy,
                                "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
                        ssFactory.c = errorPolicy;
                        CaseParser defaultParser = new CaseParser(8);
                        // A default parser is installed before applyTo, so the null fallback below
                        // runs only if applyTo leaves e null.
                        ssFactory.e = new K1_2(defaultParser, 5, null);
                        source.applyTo(ssFactory);
                        localConfig.getClass();
                        ManifestParser manifestParser = ssFactory.e;
                        if (manifestParser == null) {
                            manifestParser = new CaseParser(8);
                        }
                        List streamKeys = localConfig.streamKeys;
                        // As for HLS, non-empty stream keys wrap the manifest parser with K1_2 and
                        // the keys; otherwise the parser is used as is.
                        ManifestParser filteredParser = !streamKeys.isEmpty() ? new K1_2(manifestParser, 5, streamKeys) : manifestParser;
                        DrmSessionManager drmSessionManager = ssFactory.b.get(mediaItem);
                        LoadErrorPolicy loadErrorPolicy = ssFactory.c;
                        long livePresentationDelayMs = ssFactory.d;
                        LoadErrorPolicy loaderFactory = ssFactory.a;
                        mediaSource = new SsSource(mediaItem, dataSourceFactory, filteredParser, chunkSourceFactory, loaderFactory, drmSessionManager, loadErrorPolicy, livePresentationDelayMs);
                    }
                } else {
                    DashChunkSourceFactory chunkSourceFactory = new DashChunkSourceFactory(dataSourceFactory);
                    DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkSourceFactory, dataSourceFactory);
                    PlayerErrorPolicy errorPolicy = (PlayerErrorPolicy) ((Lazy) source.errorPolicy).getValue();
                    Preconditions.checkNotNull(errorPolicy,
                            "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
                    dashFactory.c = errorPolicy;
                    DashManifestParser defaultParser = new DashManifestParser();
                    // Same pattern as SmoothStreaming: a default DASH manifest parser is set
                    // before applyTo, and a fresh one is created only if f ends up null.
                    dashFactory.f = new K1_2(defaultParser, 5, null);
                    source.applyTo(dashFactory);
                    localConfig.getClass();
                    ManifestParser manifestParser = dashFactory.f;
                    if (manifestParser == null) {
                        manifestParser = new DashManifestParser();
                    }
                    List streamKeys = localConfig.streamKeys;
                    ManifestParser filteredParser = !streamKeys.isEmpty() ? new K1_2(manifestParser, 5, streamKeys) : manifestParser;
                    DrmSessionManager drmSessionManager = dashFactory.a.get(mediaItem);
                    LoadErrorPolicy loadErrorPolicy = dashFactory.c;
                    long secondLiveOffset = dashFactory.e;
                    LoadErrorPolicy loaderFactory = dashFactory.b;
                    // d and e reach DashSource in that order, as its first and second live
                    // offsets.
                    long firstLiveOffset = dashFactory.d;
                    mediaSource = new DashSource(mediaItem, dataSourceFactory, filteredParser, chunkSourceFactory, loaderFactory, drmSessionManager, loadErrorPolicy, firstLiveOffset, secondLiveOffset);
                }

                // The list replacement below reads and writes ExoPlayerImpl state directly, so it
                // follows the application-thread check.
                exoPlayer.verifyApplicationThread();
                // A single-element list, so exactly one holder and one snapshot are added below.
                List sources = Collections.singletonList(mediaSource);
                exoPlayer.verifyApplicationThread();
                exoPlayer.verifyApplicationThread();
                exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo);
                exoPlayer.getCurrentPosition();
                // Raised once here for the list-update message and once more in the state-1 step
                // further down.
                exoPlayer.pendingOperationAcks++;
                ArrayList snapshots = exoPlayer.mediaSourceHolderSnapshots;
                // With an empty list there is nothing to remove, and the shuffle order is left as
                // it was.
                if (!snapshots.isEmpty()) {
                    // Remove all current holders and drop their indices from the shuffle order.
                    int removedSize = snapshots.size();
                    for (int i = removedSize - 1; i >= 0; i--) {
                        snapshots.remove(i);
                    }

                    ShuffleOrder oldOrder = exoPlayer.shuffleOrder;
                    int[] shuffled = oldOrder.shuffled;
                    // Worked example: order {1, 3, 0, 2} with three removed holders drops 1, 0 and
                    // 2 and keeps 3 shifted down to 0, giving {0}. When the order held only the
                    // removed holders, the result is empty.
                    int[] newShuffled = new int[shuffled.length - removedSize];
                    int removedCount = 0;
                    for (int i = 0; i < shuffled.length; i++) {
                        int index = shuffled[i];
                        // Indices below removedSize belong to removed holders and are dropped;
                        // removedCount keeps the later survivors packed toward the front.
                        if (index >= 0 && index < removedSize) {
                            removedCount++;
                        } else {
                            int target = i - removedCount;
                            // Negative entries are copied unchanged; only non-negative survivors
                            // are shifted down by removedSize.
                            if (index >= 0) {
                                index -= removedSize;
                            }
                            newShuffled[target] = index;
                        }
                    }

                    // The new order's Random is seeded from the old order's generator, so its
                    // sequence follows from the previous one rather than from a fresh seed.
                    long seed = oldOrder.random.nextLong();
                    Random random = new Random(seed);
                    exoPlayer.shuffleOrder = new ShuffleOrder(newShuffled, random);
                }

                ArrayList holders = new ArrayList<>();
                // Each holder gets a snapshot inserted at the same index. Since every earlier
                // snapshot was removed above, snapshots ends up holding only the new sources, in
                // order.
                for (int i = 0; i < sources.size(); i++) {
                    MediaSourceBase holderSource = (MediaSourceBase) sources.get(i);
                    boolean useLazyPreparation = exoPlayer.useLazyPreparation;
                    MediaSourceHolder holder = new MediaSourceHolder(holderSource, useLazyPreparation);
                    holders.add(holder);
                    // The snapshot stores the holder's own uid and masking source references, so
                    // the timeline built below points at the same objects the internal player
                    // receives.
                    Object uid = holder.uid;
                    MaskingSource maskingSource = holder.mediaSource;
                    snapshots.add(i, new HolderSnapshot(uid, maskingSource));
                }

                // cloneAndInsert takes the number of new holders, and its result becomes the
                // player's order before the timeline is built from snapshots and that order.
                exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndInsert(holders.size());
                ShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
                PlaylistTimeline timeline = new PlaylistTimeline(snapshots, shuffleOrder);
                boolean timelineEmpty = timeline.isEmpty();
                int windowCount = timeline.windowCount;
                if (!timelineEmpty && -1 >= windowCount) {
                    throw new IllegalSeekPositionException();
                }

                // getFirstWindowIndex(false) picks the start window. The masked position is
                // computed from that index and -9223372036854775807L, the same value later
                // converted into startPositionUs.
                int firstIndex = timeline.getFirstWindowIndex(false);
                PlaybackInfo maskedInfo = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline, exoPlayer.maskWindowPosition(timeline, firstIndex, -9223372036854775807L));
                int playbackState = maskedInfo.playbackState;
                // State 1 is kept, and so is the masked state when firstIndex is -1. Otherwise a
                // first window inside the timeline gives 2 and anything else gives 4; for example,
                // one window with firstIndex 0 < windowCount 1 gives 2.
                if (firstIndex != -1 && playbackState != 1) {
                    if (!timeline.isEmpty() && firstIndex < windowCount) {
                        playbackState = 2;
                    } else {
                        playbackState = 4;
                    }
                }

                PlaybackInfo newInfo = maskedInfo.copyWithPlaybackState(playbackState);
                long startPositionUs = Util.msToUs(-9223372036854775807L);
                ShuffleOrder currentOrder = exoPlayer.shuffleOrder;
                // Message 17 carries the holders, the current shuffle order, the start window and
                // the start position. It is sent before the application-side playback info is
                // updated.
                exoPlayer.internalPlayer.handler.obtainMessage(17, new MediaSourceListUpdate(holders, currentOrder, firstIndex, startPositionUs)).sendToTarget();
                // The third argument is true only when the period uid changes and the old timeline
                // was not empty.
                exoPlayer.updatePlaybackInfo(newInfo, 0, !exoPlayer.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid) && !exoPlayer.playbackInfo.timeline.isEmpty(), 4, exoPlayer.getCurrentPositionUsInternal(newInfo), -1);

                ExoPlayerImpl player = bridge.exoPlayer;
                player.verifyApplicationThread();
                boolean playWhenReady = player.getPlayWhenReady();
                AudioFocusManager audioFocusManager = player.audioFocusManager;
                // Audio focus is re-evaluated with the current playWhenReady. A result of -1
                // passes 2 as the second argument of updatePlayWhenReady, and any other result
                // passes 1.
                int focusResult = audioFocusManager.updateAudioFocus(2, playWhenReady);
                player.updatePlayWhenReady(focusResult, focusResult == -1 ? 2 : 1, playWhenReady);
                PlaybackInfo currentInfo = player.playbackInfo;
                // Only a player in state 1 is moved. Its error is cleared, its state becomes 4 for
                // an empty timeline or 2 otherwise, one more ack is counted, and message 29 is
                // posted before the info update.
                if (currentInfo.playbackState == 1) {
                    PlaybackInfo clearedInfo = currentInfo.copyWithPlaybackError(null);
                    PlaybackInfo preparingInfo = clearedInfo.copyWithPlaybackState(clearedInfo.timeline.isEmpty() ? 4 : 2);
                    player.pendingOperationAcks++;
                    SystemHandler handler = player.internalPlayer.handler;
                    handler.getClass();
                    SystemMessage message = SystemHandler.obtainSystemMessage();
                    message.message = handler.handler.obtainMessage(29);
                    message.sendToTarget();
                    player.updatePlaybackInfo(preparingInfo, 1, false, 5, -9223372036854775807L, -1);
                }

                // Playback is requested only after the list update, the focus update and any
                // state-1 move above.
                bridge.exoPlayer.play();
                ExoPlayerImpl startedPlayer = bridge.exoPlayer;
                startedPlayer.getClass();
                startedPlayer.play();
                return Unit.INSTANCE;
            }
        }
    }
}
