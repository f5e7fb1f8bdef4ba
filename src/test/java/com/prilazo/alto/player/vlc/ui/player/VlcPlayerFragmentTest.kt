/*
 * Starts the app through AppRun as the launcher would, with either a stream URL or a channel list
 * in JSON. It finds the VlcPlayerFragment that appears as the first child of the primary
 * navigation fragment, then checks its views, its state handling and its web controls. Tests wait
 * with TestStreams.await until the fragment exists and the controls WebView has loaded the page
 * URL given to AppRun.launcherProvider. They cover playback with controls and release of the
 * player on back, the buffering threshold for the loading view, the error for a path that answers
 * 404, and the JavaScript interface named Android, through which the page reads channel and track
 * data and sends commands.
 */
package com.prilazo.alto.player.vlc.ui.player

import android.view.View
import android.widget.TextView
import com.prilazo.alto.player.lib.data.PlayerState
import com.prilazo.alto.player.vlc.AppRun
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.await
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.url
import com.prilazo.alto.player.vlc.lib.impl.VlcMediaPlayerController
import com.prilazo.alto.player.vlc.ui.main.MainActivity
import databinding.VlcPlayerBinding
import databinding.WebViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import web.jsbridge.WebControlsJsBridge

/**
 * The player screen as the launcher starts it, with the controls page URL from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class VlcPlayerFragmentTest {
    private val controlsPage = url("/controls.html")
    /**
     * Set by start, so activity and screen work only in a test that has called it.
     */
    private lateinit var run: ActivityController<MainActivity>
    private val activity get() = run.get()

    private fun start(url: String?, json: String? = null): VlcPlayerBinding {
        AppRun.launcherProvider(controlsPage)
        run = AppRun.start(url, json)
        // The fragment can be missing right after the activity starts, so start waits for it
        // before it reads the binding.
        await { screen() != null }
        return screen()!!.binding as VlcPlayerBinding
    }

    /**
     * Null until the navigation host has added a child, and also when that child is a different
     * fragment type.
     */
    private fun screen() = activity.supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.fragments?.firstOrNull() as? VlcPlayerFragment

    private val VlcPlayerBinding.webView get() = (webControls.binding as WebViewBinding).webView

    /**
     * Reads only after AppRun.runFor(50). Loading counts as shown only when the root of
     * controlsBinding is VISIBLE, so GONE and INVISIBLE both read as hidden.
     */
    private fun VlcPlayerBinding.loadingShown(): Boolean {
        AppRun.runFor(50)
        return controlsBinding.root.visibility == View.VISIBLE
    }

    @Test
    fun aStreamThatAnswersPlaysWithTheControlsAndBackReleasesThePlayer() {
        val binding = start(url("/live.m3u8"))
        await { shadowOf(binding.webView).lastLoadedUrl == controlsPage }
        assertEquals(false, binding.loadingShown())
        assertEquals(View.GONE, binding.titleBinding.playerError.visibility)
        // a controls URL that arrives once the page is up is loaded at once
        AppRun.launcherProvider(url("/other.html"))
        (screen()!!.provideViewModel() as VlcPlayerViewModel).getControllerUrl()
        await { shadowOf(binding.webView).lastLoadedUrl == url("/other.html") }

        // Kept before back is pressed, because the check after destroy goes through this
        // reference.
        val controller = binding.webControls.playerController as VlcMediaPlayerController
        screen()!!.onBackPressed()
        assertTrue(activity.isFinishing)
        // Finishing alone does not run the later lifecycle callbacks under Robolectric, so the
        // activity is pushed through pause, stop and destroy before the media player is checked.
        run.pause().stop().destroy()
        assertNull(controller.mediaPlayer)
    }

    @Test
    fun loadingShowsWhileBufferingIsBelow90() {
        val binding = start(url("/live.m3u8"))
        // the stream's own buffering is over once its controls page is up
        await { shadowOf(binding.webView).lastLoadedUrl == controlsPage }
        // 89.9 is below the threshold and shows loading, while exactly 90 hides it, so 90 itself
        // counts as done.
        screen()!!.onStateChanged(PlayerState.Buffering(89.9f))
        assertEquals(true, binding.loadingShown())
        screen()!!.onStateChanged(PlayerState.Buffering(90f))
        assertEquals(false, binding.loadingShown())
    }

    @Test
    fun aStreamThatDoesNotAnswerShowsTheErrorWithoutTheLoadingImage() {
        val binding = start(url("/missing"))
        await { binding.titleBinding.playerError.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.msg_error_player), binding.titleBinding.playerError.text.toString())
        // The Snackbar's text view is looked up in the window; its message is expected to be the
        // error text, a space and the failed URL.
        val message = activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)!!
        assertEquals(activity.getString(R.string.msg_error_player) + " " + url("/missing"), message.text.toString())
        assertEquals(false, binding.loadingShown())
        // When the stream fails, the controls page is never loaded.
        assertEquals(null, shadowOf(binding.webView).lastLoadedUrl)
        // buffering hides the error's container; the next error shows it again
        screen()!!.onStateChanged(PlayerState.Buffering(50f))
        screen()!!.onStateChanged(PlayerState.Error(Exception("again")))
        assertEquals(View.VISIBLE, binding.titleBinding.playerErrorContainer.visibility)
    }

    @Test
    fun theControlsPageReachesTheChannelsAndThePlayerThroughTheBridge() {
        // The channel list as the launcher passes it: captions on, channel One selected, and a
        // second channel for the next-channel call to reach.
        val json = """{"type":"com.prilazo.alto.iptv.domain.entities.iptv.Channel.Channels","scheme":"dark",
            "closedCaption":{"enabled":true},"mode":"MultiCast","list":[
            {"id":"1","name":"One","logoUrl":"logo1","url":"${url("/live.m3u8")}","select":true},
            {"id":"2","name":"Two","logoUrl":"logo2","url":"${url("/second.m3u8")}"}]}"""
        val binding = start(null, json)
        await { shadowOf(binding.webView).lastLoadedUrl == controlsPage }
        // The page's interface is registered under the name Android, and the test calls its
        // methods directly as the page would.
        val android = shadowOf(binding.webView).getJavascriptInterface("Android") as WebControlsJsBridge
        val player = (binding.webControls.playerController as VlcMediaPlayerController).mediaPlayer!!

        assertEquals("One", android.programName)
        assertEquals("logo1", android.channelLogo)
        assertEquals("dark", android.channelScheme)
        assertEquals("MultiCast", android.channelMode)
        assertEquals("enabled", android.ccStatus)
        // Both track lists are JSON arrays of id and name, with -1 Disable first; the subtitle
        // list holds English CC as id 2.
        assertEquals("""[{"id":-1,"name":"Disable"},{"id":0,"name":"English"},{"id":1,"name":"Spanish"}]""", android.sapDataList)
        assertEquals("""[{"id":-1,"name":"Disable"},{"id":2,"name":"English CC"}]""", android.captionsDataList)
        android.onSapSelected("""{"id":1,"name":"Spanish"}""")
        assertEquals(1, player.audioTrack)

        assertEquals(100, android.volumeValue)
        // setVolume(150) followed by volumeUp gives 151, so one step is 1.
        android.setVolume(150)
        android.volumeUp()
        assertEquals(151, android.volumeValue)
        // Mute zeroes the player, yet volumeValue still reports 151.
        android.onMute()
        assertEquals(0, player.volume)
        assertEquals(151, android.volumeValue)

        // With One selected, the next channel is Two, and programName follows the switch.
        android.onNextChannel()
        assertEquals(url("/second.m3u8"), player.media!!.uri.toString())
        assertEquals("Two", android.programName)

        android.onHomeClick()
        assertTrue(activity.isFinishing)
    }
}
