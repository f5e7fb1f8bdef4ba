/*
 * Plays a URI through LibVLC on Android, building the LibVLC argument list from a PlayerConfig
 * that the constructor fills in. The first play call creates LibVLC and a MediaPlayer together,
 * attaches the event listener and any video layout already set, then loads the media and starts
 * it. Later calls reuse that player and reload only when the URI differs. Player events pass
 * through handleEvent into the MediaInfoProcessor and become listener state changes; when playback
 * ends, each sub-item of the current media is played in turn. Dialog callbacks are only logged,
 * except question dialogs, which are answered or dismissed.
 */
package com.prilazo.alto.player.vlc.lib.impl

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import com.prilazo.alto.player.lib.data.TrackDescription
import java.io.File
import logging.LogLevel
import logging.Logger
import logtools.log
import org.videolan.libvlc.Dialog
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMediaList
import org.videolan.libvlc.util.AndroidUtil
import org.videolan.libvlc.util.VLCUtil
import org.videolan.libvlc.util.VLCVideoLayout
import org.videolan.medialibrary.interfaces.Medialibrary
import playback.PlayerController
import com.prilazo.alto.player.lib.data.PlayerState.Buffering as BufferingState
import com.prilazo.alto.player.lib.data.PlayerInfoProvider
import com.prilazo.alto.player.lib.data.PlayerState
import settings.OptionsBuilder
import mediainfo.MediaInfoProcessor
import vlcsetup.PlayerConfig

/**
 * A non-empty options list is later passed to LibVLC as it stands, in place of every argument play
 * would otherwise build from the config.
 */
internal class VlcMediaPlayerController(
    private val context: Context,
    private val logger: Logger,
    options: List<String>,
) : PlayerController(), Dialog.Callbacks {

    /**
     * Built once in init; play and loadMedia read its config for the LibVLC arguments and the
     * per-media options.
     */
    private val optionsBuilder: OptionsBuilder
    /**
     * Reads the volume at the first getPlayerInfo call (0 without a player); later changes reach
     * the provider through the volume commands.
     */
    private val playerInfoLazy = lazy {
        PlayerInfoProvider(null, mediaPlayer?.volume ?: 0)
    }

    /**
     * Set together with mediaPlayer in play and cleared together in release; loadMedia does
     * nothing while this is null.
     */
    var libVlc: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Replaced with a new processor each time play creates a player.
     */
    var mediaInfoProcessor: MediaInfoProcessor? = null
    /**
     * Must be set before the first play call, because views are attached only when the player is
     * created.
     */
    var videoLayout: VLCVideoLayout? = null

    init {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // True only in television UI mode on API level 30 exactly; a TV on API 31 gets false and
        // so the gles2 output.
        val isAndroidTV = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.R
        optionsBuilder = OptionsBuilder(
            config = PlayerConfig(appContext = context).apply {
                // Feeds the --freetype-rel-fontsize arguments built in play.
                fontSize = "32"
                this.options = options
                // 0 selects the android_display video output, 1 selects gles2
                voutMode = if (isAndroidTV) 0 else 1
            },
        )
    }

    override fun onDisplay(message: Dialog.ErrorMessage) {
        logger.log(this, LogLevel.DEBUG, "Display error?")
    }

    override fun onDisplay(dialog: Dialog.LoginDialog) {
        logger.log(this, LogLevel.DEBUG, "Display login?")
    }

    /**
     * A normal question is answered with action 1 and any other question type is dismissed; a null
     * dialog is only logged.
     */
    override fun onDisplay(dialog: Dialog.QuestionDialog?) {
        logger.log(this, LogLevel.DEBUG, "Display question?")
        if (dialog != null) {
            if (dialog.questionType == Dialog.QuestionDialog.TYPE_NORMAL) {
                dialog.postAction(1)
            } else {
                dialog.dismiss()
            }
        }
    }

    override fun onDisplay(dialog: Dialog.ProgressDialog) {
        logger.log(this, LogLevel.DEBUG, "Display progress?")
    }

    override fun setAudioTrack(trackDescription: TrackDescription) {
        // The id is converted to Int before it is handed to LibVLC; currentVolume is then applied
        // again after the track switch.
        mediaPlayer?.setAudioTrack(trackDescription.id.toInt())
        mediaPlayer?.setVolume(currentVolume)
    }

    override fun setSubtitleTrack(trackDescription: TrackDescription) {
        mediaPlayer?.setSpuTrack(trackDescription.id.toInt())
    }

    /**
     * Decrements currentVolume before applying it, so 50 becomes 49; without a player
     * currentVolume is left unchanged, and nothing here bounds the value.
     */
    override fun decreaseVolume() {
        val mediaPlayer = mediaPlayer ?: return
        mediaPlayer.setVolume(--currentVolume)
    }

    /**
     * Returns the same provider instance on every call.
     */
    override fun getPlayerInfo(): PlayerInfoProvider = playerInfoLazy.value

    /**
     * Reads the player's own volume, not currentVolume, and returns 0 when there is no player.
     */
    override fun getVolume(): Int = mediaPlayer?.volume ?: 0

    override fun increaseVolume() {
        val mediaPlayer = mediaPlayer ?: return
        mediaPlayer.setVolume(++currentVolume)
    }

    override fun play(uri: Uri) {
        val mediaPlayer = mediaPlayer
        if (mediaPlayer == null) {
            // Frees any LibVLC instance still held without a player before a new one is created.
            release()
            logger.log(this, LogLevel.INFO, "Creating VLC object: $uri")
            val config = optionsBuilder.config
            // explicit options replace the defaults built from the config
            val args: MutableList<String> = if (config.options.isNotEmpty()) {
                config.options.toMutableList()
            } else {
                ArrayList<String>().apply {
                    if (config.audioTimeStretch) {
                        add("--audio-time-stretch")
                    } else {
                        add("--no-audio-time-stretch")
                    }
                    add("--avcodec-skiploopfilter")
                    add("${config.skipLoopFilter}")
                    add("--avcodec-skip-frame")
                    val skipFrames = config.skipFrames
                    // One flag drives both skip-frame and skip-idct: true gives "2" for each,
                    // false gives "0".
                    add(if (skipFrames) "2" else "0")
                    add("--avcodec-skip-idct")
                    add(if (skipFrames) "2" else "0")
                    add("--subsdec-encoding")
                    add(config.subtitleEncoding)
                    add(if (config.enableStats) "--stats" else "--no-stats")
                    // --aout is added only when an audio output is configured.
                    config.audioOutput?.let { audioOutput ->
                        add("--aout=$audioOutput")
                    }
                    add("--audio-resampler")
                    add("soxr")
                    add("--audiotrack-session-id=${config.audioSessionId}")
                    add("--freetype-rel-fontsize=${config.fontSize}")
                    add("--freetype-rel-fontsize=${config.fontSize}")
                    add("--freetype-color=${config.subtitleColor}")
                    add("--freetype-opacity=${config.subtitleOpacity}")
                    add("--freetype-background-opacity=0")
                    if (config.shadowEnabled) {
                        add("--freetype-shadow-color=${config.shadowColor}")
                        add("--freetype-shadow-opacity=${config.shadowOpacity}")
                    } else {
                        add("--freetype-shadow-opacity=0")
                    }
                    if (config.outlineEnabled) {
                        add("--freetype-outline-thickness=${config.outlineThickness}")
                        add("--freetype-outline-color=${config.outlineColor}")
                        add("--freetype-outline-opacity=${config.outlineOpacity}")
                    } else {
                        add("--freetype-outline-opacity=0")
                    }
                    // Only modes 0 and 1 add a --vout argument; any other value leaves the video
                    // output to LibVLC's default.
                    when (config.voutMode) {
                        1 -> add("--vout=gles2,none")
                        0 -> add("--vout=android_display,none")
                    }
                    add("--keystore")
                    // Marshmallow and later keep credentials in the encrypted file keystore, older
                    // versions in the plaintext one, both under the app-private "keystore"
                    // directory.
                    add(if (AndroidUtil.isMarshMallowOrLater) "file_crypt,none" else "file_plaintext,none")
                    add("--keystore-file")
                    val appContext = config.appContext
                    val keystoreDir = appContext.getDir("keystore", Context.MODE_PRIVATE)
                    add(File(keystoreDir, "file").absolutePath)
                    add("-v")
                    add("--no-sout-chromecast-audio-passthrough")
                    add("--sout-chromecast-conversion-quality=${config.castConversionQuality}")
                    add("--sout-keep")
                    val soundfontDir = appContext.getDir("soundfont", Context.MODE_PRIVATE)
                    // The soundfont argument is added only when that file already exists.
                    val soundfont = File(soundfontDir.path + "/soundfont.sf2")
                    if (soundfont.exists()) {
                        add("--soundfont=${soundfont.path}")
                    }
                    add("--preferred-resolution=${config.preferredResolution}")
                }
            }
            logger.log(args, LogLevel.INFO, args.joinToString(separator = "___"))
            val libVlc = LibVLC(context, args).apply {
                // Dialog callbacks are registered only on a CPU that VLCUtil reports as
                // compatible.
                if (VLCUtil.hasCompatibleCPU(context)) {
                    Dialog.setCallbacks(this, this@VlcMediaPlayerController)
                }
                Medialibrary.getInstance()
            }
            this.libVlc = libVlc
            val newMediaPlayer = MediaPlayer(libVlc).apply {
                // attach event listener
                setEventListener { event -> handleEvent(event) }
                // Without a video layout the player is still created, just with no views attached.
                videoLayout?.let { videoLayout ->
                    attachViews(
                        /* layout = */ videoLayout,
                        /* dialogsCbs = */ null,
                        /* enableSubtitles = */ true,
                        /* enableRendererItems = */ false,
                    )
                }
                // One processor per player; it receives every non-null event through handleEvent.
                mediaInfoProcessor = MediaInfoProcessor(
                    mediaPlayer = this,
                    logger = logger,
                )
            }
            this.mediaPlayer = newMediaPlayer
            // loadMedia reads this.libVlc and this.mediaPlayer, so both must be assigned before
            // this call.
            loadMedia(uri = uri)
            // start playback
            newMediaPlayer.play()
        } else {
            // Takes the player's current media, keeps its URI and releases that reference; when
            // there is no media or the URI differs, the new URI is loaded, otherwise play resumes
            // the same media.
            if (mediaPlayer.media?.let { media -> media.uri.also { media.release() } }?.equals(uri) != true) {
                loadMedia(uri = uri)
            }
            mediaPlayer.play()
        }
    }

    override fun populateTracks(playerInfoProvider: PlayerInfoProvider) {
        // Does nothing without a player; a null track array from LibVLC becomes an empty list.
        val mediaPlayer = mediaPlayer ?: return
        val audioTracks = mediaPlayer.audioTracks ?: emptyArray()
        val spuTracks = mediaPlayer.spuTracks ?: emptyArray()
        playerInfoProvider.audioTracks = audioTracks.map {
            TrackDescription(id = it.id, name = it.name)
        }
        playerInfoProvider.spuTracks = spuTracks.map {
            TrackDescription(id = it.id, name = it.name)
        }
    }

    /**
     * Sets the player volume directly and leaves currentVolume as it was, so a later increase or
     * decrease starts from the older value.
     */
    override fun setVolume(volume: Int) {
        mediaPlayer?.setVolume(volume)
    }

    override fun onCanceled(dialog: Dialog) {
        logger.log(this, LogLevel.DEBUG, "Display cancel?")
    }

    override fun onProgressUpdate(dialog: Dialog.ProgressDialog) {
        logger.log(this, LogLevel.DEBUG, "Display progress update?")
    }

    /**
     * Stops and releases the player before releasing LibVLC; calling it again does nothing more,
     * and the log line appears only when a LibVLC instance existed.
     */
    fun release() {
        if (libVlc != null) logger.log(this, LogLevel.INFO, "Release VLC object")
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        libVlc?.release()
        libVlc = null
    }

    /**
     * Does nothing without LibVLC; with LibVLC but no player, the Media is created and released
     * unused.
     */
    fun loadMedia(uri: Uri) {
        // load MRL
        libVlc?.let { libVlc ->
            logger.log(this, LogLevel.INFO, "Try to play: $uri")
            val media = Media(libVlc, uri)
            mediaPlayer?.media = media
            mediaPlayer?.let { player ->
                player.media?.let { currentMedia ->
                    val config = optionsBuilder.config
                    val hardwareDecoding = config.hardwareDecoding
                    // 0 turns hardware decoding off, 1 turns it on with MediaCodec and OMX direct
                    // rendering disabled, 2 turns it on with direct rendering left on, and any
                    // other value leaves the media's decoder settings untouched.
                    if (hardwareDecoding != 0) {
                        if (hardwareDecoding == 1 || hardwareDecoding == 2) {
                            currentMedia.setHWDecoderEnabled(true, true)
                            if (hardwareDecoding == 1) {
                                currentMedia.addOption(":no-mediacodec-dr")
                                currentMedia.addOption(":no-omxil-dr")
                            }
                        }
                    } else {
                        currentMedia.setHWDecoderEnabled(false, false)
                    }
                    if (!config.subtitlesEnabled) {
                        // When subtitles are disabled, no subtitle language is selected for this
                        // media.
                        currentMedia.addOption(":sub-language=none")
                    }
                    // Releases the reference that was read back from the player.
                    currentMedia.release()
                }
            }
            // Releases this function's Media reference after it has been handed to the player and
            // configured, as the one read back from the player was.
            media.release()
        }
    }

    companion object {
        /**
         * A null event reaches no branch, since its type is null, and is also kept from the
         * MediaInfoProcessor.
         */
        private fun VlcMediaPlayerController.handleEvent(event: MediaPlayer.Event?) {
            if (event != null) {
                mediaInfoProcessor?.onEvent(event = event)
            }
            when (event?.type) {
                MediaPlayer.Event.PositionChanged -> {
                    // Playing is reported on the first position change seen while voutStarted is
                    // false, and the flag then stops repeats.
                    if (!voutStarted) {
                        onPlaybackChanged()
                        voutStarted = true
                        listener?.onStateChanged(state = PlayerState.Playing)
                    }
                }

                MediaPlayer.Event.ESAdded,
                MediaPlayer.Event.ESDeleted,
                MediaPlayer.Event.ESSelected,
                -> {
                    onPlaybackChanged()
                }

                MediaPlayer.Event.Buffering -> {
                    listener?.onStateChanged(
                        state = BufferingState(
                            progress = event!!.buffering,
                        ),
                    )
                }

                MediaPlayer.Event.EncounteredError -> {
                    // The error state carries currentUrl as the message of the Throwable.
                    listener?.onStateChanged(state = PlayerState.Error(Throwable(currentUrl)))
                }

                MediaPlayer.Event.EndReached -> {
                    // the listener is detached while the sub-items are read from the current media
                    val subItems: IMediaList? = mediaPlayer?.media?.let { media ->
                        mediaPlayer?.setEventListener(null)
                        val subItems = media.subItems()
                        media.release()
                        mediaPlayer?.setEventListener { handleEvent(it) }
                        subItems
                    }
                    // Each sub-item is parsed, its URI passed to playSubItem in list order, and
                    // the sub-item released; a media with three sub-items gives three playSubItem
                    // calls. The list itself is released at the end.
                    subItems?.run {
                        repeat(count) { index ->
                            val subMedia = getMediaAt(index)
                            subMedia.parse()
                            playSubItem(uri = subMedia.uri)
                            subMedia.release()
                        }
                        release()
                    }
                }
            }
        }
    }
}
