/*
 * Puts a PlayerFragment in the navHostFragment container of the activity that AppRun.start
 * launches, after handing AppRun.launcherProvider the controls page URL. The tests then check what
 * the screen does with a stream. One waits until the web controls have loaded that page and checks
 * that the VLCPlayer behind them holds the stream's media. The other plays the path that answers
 * 404, and checks the error text and a retry message that drops by one for each second of
 * main-looper time.
 */
package com.prilazo.alto.player.vlc.ui.player

import android.os.Looper
import android.view.View
import com.prilazo.alto.player.vlc.AppRun
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.databinding.FragmentPlayerBinding
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.await
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.url
import com.prilazo.alto.player.vlc.lib.impl.VLCPlayer
import databinding.WebViewBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The other version's player screen, put in a fragment container as a host would: the app has no
 * route to it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    private val controlsPage = url("/controls.html")

    private fun host(url: String): FragmentPlayerBinding {
        AppRun.launcherProvider(controlsPage)
        val screen = PlayerFragment()
        AppRun.start(url, null).get().supportFragmentManager.beginTransaction()
            .replace(R.id.navHostFragment, screen).commitNow()
        // commitNow runs the transaction at once, so the fragment's view and binding already exist
        // when this cast runs.
        return screen.binding as FragmentPlayerBinding
    }

    /**
     * Formats a string resource with the seconds as its argument; for example, 59 gives the retry
     * message for 59 seconds.
     */
    private fun text(id: Int, seconds: Int? = null) =
        RuntimeEnvironment.getApplication().getString(id, seconds?.toString())

    @Test
    fun aStreamPlaysThroughItsControllerAndTheControlsPageLoads() {
        val binding = host(url("/live.m3u8"))
        await { shadowOf((binding.playerControls.binding as WebViewBinding).webView).lastLoadedUrl == controlsPage }
        val player = binding.playerControls.playerController as VLCPlayer
        assertEquals(url("/live.m3u8"), player.mediaPlayer.media!!.uri.toString())
    }

    @Test
    fun anAddressThatDoesNotAnswerShowsTheErrorThenTheRetryCountdown() {
        val error = host(url("/missing")).playerError
        await { error.playerError.visibility == View.VISIBLE }
        assertEquals(text(R.string.media_stream_not_available), error.playerError.text.toString())
        assertEquals(text(R.string.media_stream_retry_in, 59), error.playerRetryMessage.text.toString())
        // Advances the main looper's clock by one second, so the countdown posted by the screen
        // goes from 59 to 58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(text(R.string.media_stream_retry_in, 58), error.playerRetryMessage.text.toString())
    }
}
