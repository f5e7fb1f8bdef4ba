package playback

import android.net.Uri
import android.view.View
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.lib.MediaPlayer
import com.prilazo.alto.player.lib.data.PlayerInfoProvider
import com.prilazo.alto.player.lib.data.TrackDescription

/**
 * The VLC controller's base: the MediaPlayer engine (commands, volume, track choice, channel
 * list) under the names the controller uses, and the commands of the controls page.
 */
abstract class PlayerController : MediaPlayer(), controller.PlayerController {

    /**
     * The first position change of a playback has been seen; a new playback clears it.
     */
    var voutStarted: Boolean
        get() = isPlayerStarted
        set(value) {
            isPlayerStarted = value
        }

    override val playerInfoProvider: PlayerInfoProvider get() = getPlayerInfo()

    override val playerVolume: Int get() = getVolume()

    abstract fun getPlayerInfo(): PlayerInfoProvider

    abstract fun getVolume(): Int

    abstract fun setAudioTrack(trackDescription: TrackDescription)

    abstract fun setSubtitleTrack(trackDescription: TrackDescription)

    abstract fun populateTracks(playerInfoProvider: PlayerInfoProvider)

    override fun changeAudioTrack(trackDescription: TrackDescription) = setAudioTrack(trackDescription)

    override fun changeSPUTrack(trackDescription: TrackDescription) = setSubtitleTrack(trackDescription)

    override fun prepareProvider(playerInfoProvider: PlayerInfoProvider) = populateTracks(playerInfoProvider)

    /**
     * The streams changed: the tracks are read again and chosen, then the listeners are told.
     */
    fun onPlaybackChanged() = prepareProvider()

    fun playSubItem(uri: Uri) = onPlay(uri)

    fun play(data: MultimediaData) = onPlay(data)

    override fun play() = play(Uri.parse(currentUrl))

    /**
     * The screen hands the VLC controller its video layout itself (videoLayout).
     */
    override fun attachView(view: View) = Unit

    override fun detachView(view: View) = Unit
}
