/*
 * Translates player callbacks into the bridge's UI states. Each playback state change is mapped to
 * a PlayerState value and sent to the fragment if one is attached, and a READY result notifies the
 * bridge first. State 4 additionally seeks the current item back to position 0 through
 * ExoPlayerImpl internals and then calls play. Errors reach the fragment as ErrorState, except two
 * codes that are only logged as DRM errors.
 */
package app.player;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.ListenerEvent;

import androidx.media3.common.PlaybackException;

import base.BaseValue;

import com.jalvivio.presentation.ui.fragment.BaseFragment;

import exoplayer.ExoPlayerImpl;
import exoplayer.PlaybackInfo;
import exoplayer.SeekPosition;

import jvm.Intrinsics;

import logging.LoggerKt;

import media.PlayerListener;
import media.Timeline;

import playback.PlaybackInfoUpdate;

import playlist.DeferredTask;

import state.BufferingState;
import state.ErrorState;
import state.PlayerState;

import strings.PathUtils;

import ui.PlayerView;

import util.Preconditions;
import util.Util;

public final class PlayerEventListener implements PlayerListener {
    public final PlayerBridge owner;

    public PlayerEventListener(PlayerBridge owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerState ready = PlayerState.READY;
        PlayerBridge bridge = this.owner;
        BaseValue newState;
        // Mapping: 2 gives BufferingState with -1.0F, 3 gives READY, and every other value gives
        // IDLE, including 4 after its seek.
        if (playbackState != 2) {
            if (playbackState != 3) {
                newState = PlayerState.IDLE;
                if (playbackState == 4) {
                    // Seek to the default position of the current item, then resume playback.
                    ExoPlayerImpl exoPlayer = bridge.exoPlayer;
                    exoPlayer.getClass();
                    // An index of -1 skips the seek entirely, but play is still called below.
                    int mediaItemIndex = exoPlayer.getCurrentMediaItemIndex();
                    exoPlayer.verifyApplicationThread();
                    if (mediaItemIndex != -1) {
                        Preconditions.checkArgument(mediaItemIndex >= 0);
                        Timeline timeline = exoPlayer.playbackInfo.timeline;
                        // The seek proceeds for an empty timeline or an index inside it; an index
                        // at or past the window count is skipped without error.
                        if (timeline.isEmpty() || mediaItemIndex < timeline.getWindowCount()) {
                            AnalyticsCollector collector = exoPlayer.analyticsCollector;
                            // Event 4 reaches analytics only when seeking was not already set, and
                            // the flag is set before the event is sent.
                            if (!collector.seeking) {
                                EventTime eventTime = collector.currentEventTime();
                                collector.seeking = true;
                                collector.sendEvent(eventTime, -1, new ListenerEvent(4));
                            }

                            exoPlayer.pendingOperationAcks++;
                            // While an ad plays the seek is skipped, but the update posted to the
                            // handler carries one ack to match the increment just above.
                            if (exoPlayer.isPlayingAd()) {
                                Preconditions.logWarning("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                                PlaybackInfoUpdate update = new PlaybackInfoUpdate(exoPlayer.playbackInfo);
                                update.incrementPendingOperationAcks(1);
                                ExoPlayerImpl player = exoPlayer.playbackInfoUpdateListener.player;
                                player.playbackInfoUpdateHandler.post(new DeferredTask(player, 18, update));
                            } else {
                                PlaybackInfo currentInfo = exoPlayer.playbackInfo;
                                int currentState = currentInfo.playbackState;
                                // State 3, or state 4 with a non-empty timeline, is masked as 2
                                // before the seek; for example, state 4 with one window becomes 2,
                                // while state 1 keeps its info.
                                PlaybackInfo seekInfo = currentState == 3 || currentState == 4 && !timeline.isEmpty()
                                        ? exoPlayer.playbackInfo.copyWithPlaybackState(2)
                                        : currentInfo;
                                // Captured before masking, so updatePlaybackInfo receives the
                                // index the player was on before the seek.
                                int oldIndex = exoPlayer.getCurrentMediaItemIndex();
                                PlaybackInfo maskedInfo = exoPlayer.maskTimelineAndPosition(seekInfo, timeline, exoPlayer.maskWindowPosition(timeline, mediaItemIndex, 0L));
                                long positionUs = Util.msToUs(0L);
                                // Message 3 carries the target window and 0 ms converted to
                                // microseconds, and it is sent before the application-side info is
                                // updated.
                                exoPlayer.internalPlayer.handler.obtainMessage(3, new SeekPosition(timeline, mediaItemIndex, positionUs)).sendToTarget();
                                exoPlayer.updatePlaybackInfo(maskedInfo, 0, true, 1, exoPlayer.getCurrentPositionUsInternal(maskedInfo), oldIndex);
                            }
                        }
                    }

                    exoPlayer.play();
                }
            } else {
                newState = ready;
            }
        } else {
            newState = new BufferingState(-1.0F);
        }

        // Only READY triggers onPlayerReady, and that call runs before the fragment learns of the
        // state.
        if (newState.equals(ready)) {
            bridge.onPlayerReady();
        }

        // Every mapped state, IDLE included, is forwarded whenever a fragment is attached.
        BaseFragment fragment = bridge.fragment;
        if (fragment != null) {
            ((PlayerView) fragment).onPlayerState(newState);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        PlayerBridge bridge = this.owner;
        int errorCode = playbackException.errorCode;
        BaseFragment fragment;
        // Codes 6001 and 6003 never reach the fragment; they are only logged through the bridge
        // callback, with the exception message appended.
        if (errorCode != 6003 && errorCode != 6001) {
            fragment = bridge.fragment;
            if (fragment != null) {
                ((PlayerView) fragment).onPlayerState(new ErrorState(playbackException));
            }
        } else {
            String message = playbackException.getMessage();
            LoggerKt.debug(bridge.callback, PathUtils.concat("Ignoring DRM error: ", message), null, null, 14);
        }
    }
}
