/*
 * Adapts a library ExoPlayer to the app's MediaPlayer contract. Construction builds the renderer
 * factory, track selector and load control, then the player that uses them. play(uri) first passes
 * the URL through YoutubeUrlProvider, whose callback builds a media source, prepares and starts
 * playback, while resolution errors go to the inherited listener as PlayerState.Error. A player
 * listener turns library playback states into PlayerState values for the same listener. Views are
 * bound or unbound by their runtime type, and volume is kept by the library as 0..1 but shown as
 * 0..100.
 */
package com.prilazo.alto.player.exo.lib.impl

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.exo.lib.impl.source.MediaSourceFactory
import com.prilazo.alto.player.exo.lib.impl.source.RetryErrorListener
import com.prilazo.alto.player.exo.lib.ui.ExoLayout
import com.prilazo.alto.player.lib.MediaPlayer
import com.prilazo.alto.player.lib.data.PlayerInfoProvider
import com.prilazo.alto.player.lib.data.PlayerState
import com.prilazo.alto.player.lib.data.TrackDescription
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlin.math.roundToInt

class ExoPlayer(
    private val context: Context,
    coroutineLauncher: CoroutineLauncher,
    private val logger: Logger,
) : MediaPlayer() {

    private val extractor = YoutubeUrlProvider(context)

    /**
     * EXTENSION_RENDERER_MODE_PREFER ranks extension renderers ahead of the platform ones when
     * both can handle a format.
     */
    private val rendererFactory = DefaultRenderersFactory(context).apply {
        setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    }

    /**
     * Adaptive selection lets the player switch between variants of one track group as bandwidth
     * changes.
     */
    private var trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()).apply {
        setParameters(
            DefaultTrackSelector.ParametersBuilder(context).apply {
                setPreferredAudioLanguage("en")
                setPreferredTextLanguage("en")
                // Runs after the English text preference, so where the system captioning settings
                // supply a language or role flags, they take precedence.
                setPreferredTextLanguageAndRoleFlagsToCaptioningManagerSettings(context)
            }.build()
        )
    }

    private val loadControl: LoadControl = DefaultLoadControl.Builder().build()

    /**
     * Passed as-is into every media source that buildMediaSource creates.
     */
    private var retryErrorListener: RetryErrorListener? = null

    /**
     * Must stay declared below rendererFactory, trackSelector and loadControl: property
     * initializers run top to bottom, and createPlayer reads those fields.
     */
    private var player: com.google.android.exoplayer2.ExoPlayer = createPlayer()

    /**
     * Scales the library's 0..1 float to a whole percentage, for example 0.574 becomes 57.
     */
    override val playerVolume: Int
        get() = (player.volume * 100).roundToInt()

    /**
     * Views of any other type are ignored; an ExoLayout hands over its inner surface rather than
     * itself.
     */
    override fun attachView(view: View) {
        when (view) {
            is StyledPlayerView -> {
                logger.log(Level.Error, "attached")
                view.player = player
            }
            is TextureView -> player.setVideoTextureView(view)
            is ExoLayout -> {
                // Only a TextureView or SurfaceView surface is bound; anything else leaves the
                // player without video output.
                when (val surface = view.surface) {
                    is TextureView -> player.setVideoTextureView(surface)
                    is SurfaceView -> player.setVideoSurfaceView(surface)
                }
            }
        }
    }

    override fun play(uri: Uri) {
        logger.log(Level.Error, "PLAY $uri")
        // For plain URLs the callback runs before this call returns; for YouTube links it runs
        // later from the extractor. Errors never propagate to the caller of play.
        extractor.checkForYoutubeUrl(
            currentUrl = uri.toString(),
            onPrepareUrl = {
                player.setMediaSource(buildMediaSource(Uri.parse(it)))
                player.prepare()
                player.playWhenReady = true
                player.play()
            },
            onError = {
                listener?.onStateChanged(PlayerState.Error(it))
            }
        )
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        val mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, "user-agent")
        val mediaItem = MediaItem.fromUri(uri)
        // Takes the text after the last dot of the path, for example "/live/stream.m3u8" gives
        // "m3u8"; with no dot, lastIndexOf is -1, so the whole path is used, and a null path gives
        // null.
        val type = uri.path?.substring((uri.path?.lastIndexOf(".") ?: -1) + 1)
        return MediaSourceFactory.createSource(
            dataSourceFactory = mediaDataSourceFactory,
            mediaItem = mediaItem,
            type = Util.inferContentType(uri, type),
            retryErrorListener = retryErrorListener,
        )
    }

    /**
     * Resumes whatever is already prepared; no new media source is built.
     */
    override fun play() {
        player.play()
    }

    override fun detachView(view: View) {
        when (view) {
            is StyledPlayerView -> view.player = null
            is ExoLayout -> {
                when (val surface = view.surface) {
                    is TextureView -> player.clearVideoTextureView(surface)
                    is SurfaceView -> player.clearVideoSurfaceView(surface)
                }
            }
        }
    }

    override fun changeAudioTrack(trackDescription: TrackDescription) {
    }

    override fun changeSPUTrack(trackDescription: TrackDescription) {
    }

    /**
     * Each step is one point on the 0..100 scale shown by playerVolume.
     */
    override fun increaseVolume() {
        player.volume += 0.01f
    }

    override fun decreaseVolume() {
        player.volume -= 0.01f
    }

    /**
     * Maps the percentage to the library range, for example 40 becomes 0.4.
     */
    override fun setVolume(volume: Int) {
        player.volume = volume.toFloat() / 100f
    }

    /**
     * The released player is not recreated, so the instance cannot play again after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun prepareProvider(playerInfoProvider: PlayerInfoProvider) {
    }

    private fun createPlayer(): com.google.android.exoplayer2.ExoPlayer {
        val player = com.google.android.exoplayer2.ExoPlayer.Builder(context, rendererFactory).apply {
            setTrackSelector(trackSelector)
            setLoadControl(loadControl)
        }.build()
        player.addListener(
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // STATE_READY maps to Playing even when playback is paused; STATE_IDLE and
                    // STATE_ENDED both map to Idle.
                    val state = when (playbackState) {
                        // Buffering carries -1f because no progress figure is computed here.
                        Player.STATE_BUFFERING -> PlayerState.Buffering(-1f)
                        Player.STATE_READY -> PlayerState.Playing
                        else -> PlayerState.Idle
                    }
                    listener?.onStateChanged(state)
                }
            }
        )
        // Makes prepare start playback on its own once the player is ready.
        player.playWhenReady = true
        return player
    }
}
