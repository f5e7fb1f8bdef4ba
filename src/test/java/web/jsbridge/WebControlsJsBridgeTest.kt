/*
 * Calls a WebControlsJsBridge on a WebControlsView directly, after running the app's start-up
 * provider so that Koin and the logger are set up as in a launched process. With no player
 * controller, the bridge is expected to give empty or default values and to drop commands. With a
 * VlcMediaPlayerController playing a Channels playlist, it reports the channel's caption setting
 * and moves through the list. Every channel points at the same HLS list with its name in the
 * query, so the playing URL tells which channel is on.
 */
package web.jsbridge

import com.prilazo.alto.player.common.entities.player.ClosedCaption
import com.prilazo.alto.player.common.entities.player.ClosedCaptionSize
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.domain.entities.iptv.Channel
import com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo
import com.prilazo.alto.player.vlc.arch.component.logger.impl.AndroidLogger
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.url
import com.prilazo.alto.player.vlc.lib.impl.VlcMediaPlayerController
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView
import logging.Logger
import androidx.startup.InitializationProvider
import com.prilazo.alto.player.vlc.BuildConfig
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebControlsJsBridgeTest {
    /**
     * Kotlin runs init blocks and property initializers in textual order, so the view and
     * controller below are built after start-up has run.
     */
    init {
        // the process starts as on Android: the start-up provider sets up Koin and the logger
        stopKoin()
        Robolectric.setupContentProvider(InitializationProvider::class.java, BuildConfig.APPLICATION_ID + ".androidx-startup")
    }

    private val app = RuntimeEnvironment.getApplication()
    private val view = WebControlsView(app, null)
    private val bridge = WebControlsJsBridge(view)
    private val controller = VlcMediaPlayerController(app, Logger(AndroidLogger()), emptyList())

    /**
     * The name serves as both id and title and also becomes the URL's query; the two flags are
     * passed by position as selected and isApp.
     */
    private fun channel(name: String, selected: Boolean = false, isApp: Boolean = false) =
        ChannelsInfo(name, name, "", url("/live.m3u8?$name"), selected, isApp)

    /**
     * Sets the view's controller before playing. Calling this again replaces the playlist on the
     * same controller.
     */
    private fun play(captions: Boolean, vararg list: ChannelsInfo) {
        view.playerController = controller
        controller.play(MultimediaData.Playlist(Channel.Channels("scheme", ClosedCaption(captions, ClosedCaptionSize.MEDIUM), arrayListOf(*list))))
    }

    private fun playing() = controller.mediaPlayer!!.media!!.uri.toString()

    @Test
    fun withoutAPlayerTheCallsGiveDefaultsAndCommandsAreDropped() {
        assertEquals("", bridge.channelMode)
        assertEquals("", bridge.channelScheme)
        assertEquals("", bridge.channelLogo)
        assertEquals("", bridge.programName)
        assertEquals("[]", bridge.sapDataList)
        assertEquals("[]", bridge.captionsDataList)
        assertEquals("enabled", bridge.ccStatus)
        // With no player, the volume reads 0 and the maximum reads 200, the same top the
        // controller test reaches.
        assertEquals(0, bridge.volumeValue)
        assertEquals(200, bridge.maxVolume)
        // These calls need a player; with none, the test only requires that they return without
        // throwing.
        bridge.onNextChannel()
        bridge.volumeUp()
        bridge.onHomeClick()
    }

    @Test
    fun captionStatusFollowsTheChannelsClosedCaption() {
        play(captions = false, channel("a", selected = true))
        assertEquals("disabled", bridge.ccStatus)
        play(captions = true, channel("a", selected = true))
        assertEquals("enabled", bridge.ccStatus)
    }

    @Test
    fun nextAndPreviousSkipAppsAndStopAtTheEndsOfTheList() {
        // The list is a, app, b, with a selected. Previous at the start stays on a, next skips the
        // app entry to b, next at the end stays on b, and previous goes back past the app to a.
        play(false, channel("a", selected = true), channel("app", isApp = true), channel("b"))
        bridge.onPrevChannel()
        assertEquals(url("/live.m3u8?a"), playing())
        bridge.onNextChannel()
        assertEquals(url("/live.m3u8?b"), playing())
        assertEquals("b", bridge.programName)
        bridge.onNextChannel()
        assertEquals(url("/live.m3u8?b"), playing())
        bridge.onPrevChannel()
        assertEquals(url("/live.m3u8?a"), playing())
    }
}
