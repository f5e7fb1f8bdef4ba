/*
 * Wraps a concrete playback engine with shared state and command handling: subclasses implement
 * the abstract engine calls, while this class tracks the volume, the chosen audio and caption
 * tracks and the playing URL. Playback starts through onPlay, which records the URL, resets state
 * and hands the Uri to play. Commands arrive through call and become engine calls plus updates to
 * the shared PlayerInfoProvider, and volume changes also notify the attached MediaChangeListener.
 * Once the engine knows its tracks, a subclass calls prepareProvider so saved track choices and
 * volume are applied again and the listener is told.
 */
package com.prilazo.alto.player.lib

import android.net.Uri
import android.view.View
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.lib.data.Command
import com.prilazo.alto.player.lib.data.PlayerInfoProvider
import com.prilazo.alto.player.lib.data.TrackDescription

abstract class MediaPlayer : MediaPlayerController {

    companion object {
        /**
         * Track ids: -1 turns captions or audio off, 0 is the starting audio choice, and 1 is the
         * caption track chosen when a channel has closed captions enabled and no caption track was
         * picked yet.
         */
        const val DISABLED_TRACK_ID = -1
        const val DEFAULT_TRACK_ID = 0
        const val ENABLE_TRACK_ID = 1

        /**
         * The volume range is 0 to 200, starting at 100; volumeUp and volumeDown stop at these
         * ends.
         */
        const val VOLUME_MAX = 200
        const val VOLUME_MIN = 0
        const val DEFAULT_VOLUME = 100
    }

    protected var currentUrl: String = ""
    protected var isPlayerStarted: Boolean = false

    /**
     * Holds the last level the player was given, and only subclasses write it. Mute leaves it
     * unchanged so that unmute can restore it.
     */
    protected var currentVolume = DEFAULT_VOLUME
        protected set

    protected var currentSpuTrack = DISABLED_TRACK_ID
    protected var currentAudioTrack = DEFAULT_TRACK_ID

    private var isRetrying: Boolean = false
    private var changeListener: MediaChangeListener? = null

    /**
     * Built on first use rather than at construction, so the subclass's abstract playerVolume is
     * read only at that point.
     */
    override val playerInfoProvider: PlayerInfoProvider by lazy {
        PlayerInfoProvider(null, playerVolume)
    }

    abstract val playerVolume: Int

    var listener: PlayerStateListener? = null
    open fun setPlayerStateListener(listener: PlayerStateListener?) {
        this.listener = listener
    }

    open fun attachView(vararg views: View) {
        views.forEach { attachView(it) }
    }

    fun onPlay(data: MultimediaData) {
        playerInfoProvider.playedMultimediaData = data
        val cc = playerInfoProvider.channel?.closedCaption
        val isCC = cc?.enabled == true

        // Only switches captions from off to track 1, and never turns an existing choice off. The
        // choice takes effect later, in prepareProvider.
        changeCurrentSpuTrack(isCC)

        val url = getUrl(data)
        val uri = Uri.parse(url)

        onPlay(uri)
    }

    private fun changeCurrentSpuTrack(state: Boolean) {
        if (state && currentSpuTrack == DISABLED_TRACK_ID) {
            currentSpuTrack = ENABLE_TRACK_ID
        }
    }

    /**
     * Shared by onPlay(data) and channel switching. It clears the started flag and resets state
     * before each new URL.
     */
    protected fun onPlay(uri: Uri) {
        currentUrl = uri.toString()

        isPlayerStarted = false
        resetState()
        play(uri)
    }

    protected open fun resetState() {
        isRetrying = false
    }

    open fun detachView(vararg views: View) {
        views.forEach {
            detachView(it)
        }
    }

    open fun onDestroy() {
        resetState()
    }

    override fun call(command: Command) {
        when (command) {
            Command.VolumeDown -> volumeDown()
            Command.VolumeUp -> volumeUp()
            Command.Next -> nextChannel()
            Command.Prev -> prevChannel()
            is Command.ChangeAudioTrack -> updateAudioTrack(command.trackDescription)
            is Command.ChangeSPUTrack -> updateSPUTrack(command.trackDescription)
            // The caption size is set when the player starts; no size list is filled to choose from.
            is Command.ChangeSPUSize -> Unit
            is Command.ChangeVolume -> changeVolume(command.value)
            Command.Mute -> onMute()
            Command.UnMute -> onUnMute()
        }
    }

    override fun attachChangeListener(listener: MediaChangeListener?) {
        this.changeListener = listener
    }

    private fun updateAudioTrack(trackDescription: TrackDescription) {
        currentAudioTrack = trackDescription.id
        playerInfoProvider.selectedSAP = trackDescription.id
        changeAudioTrack(trackDescription)
    }

    private fun updateSPUTrack(trackDescription: TrackDescription) {
        currentSpuTrack = trackDescription.id
        playerInfoProvider.selectedSPU = trackDescription.id
        changeSPUTrack(trackDescription)
    }

    private fun volumeUp() {
        // At the top of the range the level stays as it is, but the listener is still notified.
        // The provider then receives whatever currentVolume holds after increaseVolume returns.
        if (currentVolume == VOLUME_MAX) {
            changeListener?.onPlayerDataChanged(playerInfoProvider)
            return
        }

        increaseVolume()
        playerInfoProvider.volume = currentVolume
        changeListener?.onPlayerDataChanged(playerInfoProvider)
    }

    private fun volumeDown() {
        if (currentVolume == VOLUME_MIN) {
            changeListener?.onPlayerDataChanged(playerInfoProvider)
            return
        }
        decreaseVolume()
        playerInfoProvider.volume = currentVolume
        changeListener?.onPlayerDataChanged(playerInfoProvider)
    }

    private fun changeVolume(volume: Int) {
        setVolume(volume)
        playerInfoProvider.volume = volume
        currentVolume = volume
        changeListener?.onPlayerDataChanged(playerInfoProvider)
    }

    /**
     * Mutes only the engine: currentVolume and the provider keep the old level, so onUnMute
     * restores it. For example, mute at 80 and then unmute gives 80 again.
     */
    private fun onMute() {
        setVolume(VOLUME_MIN)
    }

    private fun onUnMute() {
        setVolume(currentVolume)
    }

    /**
     * Plays the next channel's URL straight through onPlay(uri), so playedMultimediaData and the
     * caption choice are not updated. Without a channel or a next one, nothing happens.
     */
    private fun nextChannel() {
        val program = playerInfoProvider.channel
        if (program != null && program.hasNextChannel()) {
            onPlay(Uri.parse(program.getNextChannel().url))
        }
    }

    private fun prevChannel() {
        val program = playerInfoProvider.channel
        if (program != null && program.hasPrevChannel()) {
            onPlay(Uri.parse(program.getPrevChannel().url))
        }
    }

    /**
     * The subclass must fill the provider's track lists before prepareMediaData reads them. The
     * listener is notified once, after all choices are applied.
     */
    protected open fun prepareProvider() {
        playerInfoProvider.volume = currentVolume
        prepareProvider(playerInfoProvider)
        prepareMediaData()

        changeListener?.onPlayerDataChanged(playerInfoProvider)
    }

    private fun prepareMediaData() {
        enableAvailableCC()
        enableAvailableSAP()
        setVolume(currentVolume)
    }

    private fun enableAvailableCC() {
        if (playerInfoProvider.spuTracks.isNotEmpty()) {
            val track = findOrAnyEnabled(playerInfoProvider.spuTracks, currentSpuTrack)
            updateSPUTrack(track)
        }
    }

    private fun enableAvailableSAP() {
        if (playerInfoProvider.audioTracks.isNotEmpty()) {
            val track = findOrAnyEnabled(playerInfoProvider.audioTracks, currentAudioTrack)
            updateAudioTrack(track)
        }
    }

    /**
     * Prefers the saved id, then the first track that is not off, then an off track. For example,
     * ids [-1, 2, 3] with saved id 1 give 2, and ids [-1] with saved id 0 give the off fallback.
     */
    private fun findOrAnyEnabled(
        list: List<TrackDescription>,
        id: Int
    ): TrackDescription {

        return list.find {
            it.id == id
        } ?: list.find {
            it.id != DISABLED_TRACK_ID
        } ?: TrackDescription(DISABLED_TRACK_ID, "disabled")
    }

    /*
    Abstract
     */

    abstract fun changeSPUTrack(trackDescription: TrackDescription)
    abstract fun changeAudioTrack(trackDescription: TrackDescription)

    protected abstract fun attachView(view: View)
    protected abstract fun detachView(view: View)

    protected abstract fun play()
    protected abstract fun play(uri: Uri)

    protected abstract fun decreaseVolume()
    abstract fun increaseVolume()
    abstract fun setVolume(volume: Int)

    protected abstract fun prepareProvider(playerInfoProvider: PlayerInfoProvider)

    /**
     * A Video plays its own URL, while a Playlist plays the URL of its channel's current entry.
     */
    private fun getUrl(data: MultimediaData): String {
        return when (data) {
            is MultimediaData.Video -> {
                data.url
            }
            is MultimediaData.Playlist -> {
                data.channel.currentChannelInfo.url
            }
        }
    }
}
