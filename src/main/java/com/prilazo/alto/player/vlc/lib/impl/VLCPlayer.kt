/*
 * Wraps a libVLC media player behind the app's player controller, turning libVLC events into
 * PlayerState updates for the listener and recovering from failures. Every event goes through
 * onEvent: buffering drives a buffering worker, the first position change marks playback as
 * started, and time and position changes feed two stuck calculators. Error and Stopped events, the
 * buffering worker and stuck detection all lead to onError, which starts the retry worker and sets
 * isRetrying. The countdown worker reports seconds through onRetryStarted, and the retry worker
 * calls onRetry to replay the last played data. isRetrying blocks stuck checks until a buffering,
 * Vout or ES event or resetState clears it.
 */
package com.prilazo.alto.player.vlc.lib.impl

import android.content.Context
import android.net.Uri
import android.view.View
import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.lib.MediaPlayer
import com.prilazo.alto.player.lib.PlayerStateListener
import com.prilazo.alto.player.lib.data.PlayerInfoProvider
import com.prilazo.alto.player.lib.data.PlayerState
import com.prilazo.alto.player.lib.data.TrackDescription
import com.prilazo.alto.player.vlc.lib.worker.BufferingWorker
import com.prilazo.alto.player.vlc.lib.worker.CountDownWorker
import com.prilazo.alto.player.vlc.lib.worker.RetryWorker
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.interfaces.IMedia
import org.videolan.libvlc.interfaces.IMediaList
import org.videolan.libvlc.util.VLCVideoLayout

class VLCPlayer(
    context: Context,
    coroutineLauncher: CoroutineLauncher,
    private val logger: Logger? = null,
    private val textureView: Boolean = false,
) : MediaPlayer(), controller.PlayerController {
    val libVlc: LibVLC by lazy {
        LibVLC(context)
    }
    /**
     * The event listener is set when the player is first used, so every event from the first
     * playback on reaches onEvent.
     */
    val mediaPlayer by lazy {
        org.videolan.libvlc.MediaPlayer(libVlc).apply {
            setEventListener(::onEvent)
        }
    }

    private val timeChangedStuckCalculator by lazy { StuckCalculator() }
    private val positionChangedStuckCalculator by lazy { StuckCalculator() }
    /**
     * Set by onError; while true, checkStuckState does nothing, so a retry in progress is not
     * reported as stuck again.
     */
    private var isRetrying: Boolean = false

    /**
     * The buffering worker reports to onError, the countdown worker to onRetryStarted, and the
     * retry worker to onRetry; the retry worker is handed the countdown worker.
     */
    private val bufferingWorker by lazy {
        BufferingWorker(logger, coroutineLauncher, ::onError)
    }
    private val countDownWorker by lazy {
        CountDownWorker(logger, coroutineLauncher, ::onRetryStarted)
    }
    private val retryWorker by lazy {
        RetryWorker(logger, coroutineLauncher, ::onRetry, countDownWorker)
    }

    /**
     * Built on first access with the player's volume at that moment, which also creates the libVLC
     * player if it does not exist yet.
     */
    override val playerInfoProvider: PlayerInfoProvider by lazy {
        PlayerInfoProvider(
            null,
            mediaPlayer.volume,
        )
    }

    override val playerVolume: Int get() = mediaPlayer.volume

    override fun attachView(vararg views: View) {
        views.forEach(::attachView)
    }

    /**
     * Only a VLCVideoLayout is attached; any other view type is ignored without error. The
     * textureView flag from the constructor picks the rendering surface.
     */
    override fun attachView(view: View) {
        if (view is VLCVideoLayout) {
            mediaPlayer.attachViews(view, null, true, textureView)
        }
    }

    override fun play(uri: Uri) {
        val media = Media(libVlc, uri)
        // Hardware decoding is enabled but not forced.
        media.setHWDecoderEnabled(true, false)
        mediaPlayer.play(media)
        // The player keeps its own reference.
        media.release()
    }

    // Reset all the workers and configuration to start or restart a playback
    override fun play() {
        resetState()
        mediaPlayer.play()
    }

    /**
     * Stops all three workers and clears isRetrying, so no pending retry or countdown runs over a
     * new playback; also called once the first PositionChanged arrives.
     */
    public override fun resetState() {
        bufferingWorker.stopWorker()
        countDownWorker.stopWorker()
        retryWorker.stopWorker()
        isRetrying = false
    }

    /**
     * Ignores the given view and detaches every view from the player.
     */
    override fun detachView(view: View) {
        mediaPlayer.detachViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released before the LibVLC instance it was built from.
        mediaPlayer.stop()
        mediaPlayer.release()
        libVlc.release()
    }

    override fun changeAudioTrack(trackDescription: TrackDescription) {
        mediaPlayer.setAudioTrack(trackDescription.id)
        // Reapplies the stored volume after switching the audio track.
        mediaPlayer.setVolume(currentVolume)
    }

    override fun changeSPUTrack(trackDescription: TrackDescription) {
        mediaPlayer.setSpuTrack(trackDescription.id)
        mediaPlayer.previousChapter()
    }

    override fun increaseVolume() {
        // Pre-increment applies the updated value, e.g. a volume of 50 becomes 51 and 51 is sent;
        // no range check happens here.
        mediaPlayer.setVolume(++currentVolume)
    }

    override fun decreaseVolume() {
        mediaPlayer.setVolume(--currentVolume)
    }

    override fun setVolume(volume: Int) {
        mediaPlayer.setVolume(volume)
    }

    /**
     * Tracks missing from the player become empty lists instead of null.
     */
    override fun prepareProvider(playerInfoProvider: PlayerInfoProvider) {
        playerInfoProvider.audioTracks = mediaPlayer.audioTracks?.map {
            convertToTrack(it)
        } ?: emptyList()
        playerInfoProvider.spuTracks = mediaPlayer.spuTracks?.map {
            convertToTrack(it)
        } ?: emptyList()
    }

    private fun convertToTrack(trackDescription: org.videolan.libvlc.MediaPlayer.TrackDescription) =
        TrackDescription(trackDescription.id, trackDescription.name)

    private fun onEvent(event: org.videolan.libvlc.MediaPlayer.Event?) {
        // Sums several event fields into one number per event; a null event counts as 0. The stuck
        // calculators receive this sum.
        val eventCalculation = event?.run {
            positionChanged + lengthChanged + esChangedType + timeChanged + voutCount
        } ?: 0f
        when (event?.type) {
            org.videolan.libvlc.MediaPlayer.Event.Buffering -> {
                listener?.onStateChanged(PlayerState.Buffering(event.buffering))
                // With VLC_BUFFERING_END of 10, a buffering value of 4 starts the buffering worker
                // and a value of 10 or more stops it.
                if (event.buffering < VLC_BUFFERING_END) {
                    bufferingWorker.startWorker()
                } else {
                    bufferingWorker.stopWorker()
                }
                resetStuckCounter()
            }

            // Vout and ES events count as progress, so they clear the stuck counters and
            // isRetrying just like buffering does.
            org.videolan.libvlc.MediaPlayer.Event.Vout -> resetStuckCounter()
            org.videolan.libvlc.MediaPlayer.Event.ESAdded -> resetStuckCounter()
            org.videolan.libvlc.MediaPlayer.Event.ESDeleted -> resetStuckCounter()
            org.videolan.libvlc.MediaPlayer.Event.ESSelected -> resetStuckCounter()

            org.videolan.libvlc.MediaPlayer.Event.EncounteredError -> {
                onError()
            }

            org.videolan.libvlc.MediaPlayer.Event.EndReached -> {
                loadChildIfAvailable()
            }

            // A stop is handled like an error and starts a retry.
            org.videolan.libvlc.MediaPlayer.Event.Stopped -> {
                onError()
            }

            org.videolan.libvlc.MediaPlayer.Event.PositionChanged -> {
                // Runs once per playback: the provider is filled, Playing is reported and the
                // workers are reset, which ends any retry in progress.
                if (!isPlayerStarted) {
                    prepareProvider()
                    isPlayerStarted = true
                    listener?.onStateChanged(PlayerState.Playing)
                    resetState()
                }
                positionChangedStuckCalculator.calculate(eventCalculation)
            }

            org.videolan.libvlc.MediaPlayer.Event.TimeChanged -> {
                timeChangedStuckCalculator.calculate(eventCalculation)
                // Only time changes trigger the stuck check; position changes only update their
                // calculator.
                checkStuckState(event)
            }

            else -> Unit
        }
    }

    private fun checkStuckState(event: org.videolan.libvlc.MediaPlayer.Event?) {
        if (isRetrying) return
        // Both calculators must report stuck; one alone is not enough to raise an error.
        if (timeChangedStuckCalculator.isStuck && positionChangedStuckCalculator.isStuck) {
            logger?.log(Level.Error, "Stuck: ${getHumanText(event)}")
            onError()
        }
    }

    private fun resetStuckCounter() {
        resetCalculation()
        isRetrying = false
    }

    private fun resetCalculation() {
        timeChangedStuckCalculator.resetCalculation()
        positionChangedStuckCalculator.resetCalculation()
    }

    // Builds a readable description of the event type and its values for logging
    private fun getHumanText(event: org.videolan.libvlc.MediaPlayer.Event?): String {
        // Every field is read through a null-safe call, so a null event prints null values instead
        // of failing.
        val data = "positionChanged: ${event?.positionChanged} esChangedID: ${event?.esChangedID} " +
            "buffering: ${event?.buffering} esChangedType: ${event?.esChangedType} " +
            "lengthChanged: ${event?.lengthChanged} pausable: ${event?.pausable} " +
            "recordPath: ${event?.recordPath} recording: ${event?.recording} " +
            "seekable: ${event?.seekable} timeChanged: ${event?.timeChanged} voutCount: ${event?.voutCount} "
        val result = when (event?.type) {
            org.videolan.libvlc.MediaPlayer.Event.MediaChanged -> "MediaChanged"
            org.videolan.libvlc.MediaPlayer.Event.Opening -> "Opening"
            org.videolan.libvlc.MediaPlayer.Event.Buffering -> "Buffering"
            org.videolan.libvlc.MediaPlayer.Event.Playing -> "Playing"
            org.videolan.libvlc.MediaPlayer.Event.Paused -> "Paused"
            org.videolan.libvlc.MediaPlayer.Event.Stopped -> "Stopped"
            org.videolan.libvlc.MediaPlayer.Event.EndReached -> "EndReached"
            org.videolan.libvlc.MediaPlayer.Event.EncounteredError -> "EncounteredError"
            org.videolan.libvlc.MediaPlayer.Event.TimeChanged -> "TimeChanged"
            org.videolan.libvlc.MediaPlayer.Event.PositionChanged -> "PositionChanged"
            org.videolan.libvlc.MediaPlayer.Event.SeekableChanged -> "SeekableChanged"
            org.videolan.libvlc.MediaPlayer.Event.PausableChanged -> "PausableChanged"
            org.videolan.libvlc.MediaPlayer.Event.LengthChanged -> "LengthChanged"
            org.videolan.libvlc.MediaPlayer.Event.Vout -> "Vout"
            org.videolan.libvlc.MediaPlayer.Event.ESAdded -> "ESAdded"
            org.videolan.libvlc.MediaPlayer.Event.ESDeleted -> "ESDeleted"
            org.videolan.libvlc.MediaPlayer.Event.ESSelected -> "ESSelected"
            org.videolan.libvlc.MediaPlayer.Event.RecordChanged -> "RecordChanged"
            else -> "${event?.type}$event"
        }
        return "$result $data"
    }

    // If an error occur, start trying to reconnect to the current playback url
    private fun onError() {
        // The retry starts before the listener hears of the error.
        retryWorker.startWorker()
        isRetrying = true
        // The error message is the URL being played if known, or a generic text when nothing has
        // been played yet.
        val state = playerInfoProvider.playedMultimediaData
            ?.let { PlayerState.Error(Throwable((getUrl(it)))) }
            ?: PlayerState.Error(Throwable("Something went wrong"))
        listener?.onStateChanged(state)
    }

    /**
     * For a playlist the URL is that of the channel currently selected in it.
     */
    private fun getUrl(data: MultimediaData): String =
        when (data) {
            is MultimediaData.Playlist -> data.channel.currentChannelInfo.url
            is MultimediaData.Video -> data.url
        }

    private fun loadChildIfAvailable() {
        // Each sub-item of the finished media is parsed, passed by URI to onPlay and released in
        // order; the list is released afterwards. Without sub-items nothing happens.
        expand()?.let { mediaList ->
            for (i in 0 until mediaList.count) {
                mediaList.getMediaAt(i).apply {
                    parse()
                    onPlay(uri)
                    release()
                }
            }
            mediaList.release()
        }
    }

    private fun expand(): IMediaList? {
        return mediaPlayer.media?.run {
            // The listener is removed while sub-items are read and set again afterwards, so
            // onEvent sees no events in between; the media reference taken from the player is
            // released here.
            mediaPlayer.setEventListener(null)
            subItems().also {
                release()
                mediaPlayer.setEventListener(::onEvent)
            }
        }
    }

    private fun onRetryStarted(currentSecond: Long) {
        // Reports the current countdown second together with the retry worker's maximum time.
        listener?.onStateChanged(PlayerState.RetryCountDown(currentSecond, retryWorker.maxTime))
    }

    private fun onRetry() {
        // Clears the stuck counters but leaves isRetrying set; it is cleared later by a buffering,
        // Vout or ES event or by resetState.
        resetCalculation()
        playerInfoProvider.playedMultimediaData?.let {
            onPlay(it)
        }
    }

    companion object {
        const val VLC_BUFFERING_END = 10
    }
}
