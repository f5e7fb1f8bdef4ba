/*
 * Drives a VlcMediaPlayerController under Robolectric against the local streams of TestStreams,
 * and records each PlayerState its listener reports. Each test plays a source and then waits,
 * through TestStreams.await pumping the main looper, until Playing has been recorded. It then
 * sends Commands and checks both the libVLC player and the controller's playerInfoProvider. The
 * tests cover volume clamping and mute, the choice of tracks from the stream and from a channel's
 * caption setting, and a playlist that goes on to its entry.
 */
package com.prilazo.alto.player.vlc.lib.impl

import com.prilazo.alto.player.common.entities.player.ClosedCaption
import com.prilazo.alto.player.common.entities.player.ClosedCaptionSize
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.domain.entities.iptv.Channel
import com.prilazo.alto.player.domain.entities.iptv.info.ChannelsInfo
import com.prilazo.alto.player.lib.PlayerStateListener
import com.prilazo.alto.player.lib.data.Command
import com.prilazo.alto.player.lib.data.PlayerState
import com.prilazo.alto.player.vlc.arch.component.logger.impl.AndroidLogger
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.await
import com.prilazo.alto.player.vlc.lib.impl.TestStreams.url
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.videolan.libvlc.Media

@RunWith(RobolectricTestRunner::class)
class VlcMediaPlayerControllerTest {
    private val states = mutableListOf<PlayerState>()
    /**
     * The listener is attached before the first play, so states collects every reported state in
     * order. A test clears it before a second play so that the next Playing check waits for the
     * new media.
     */
    private val controller = VlcMediaPlayerController(RuntimeEnvironment.getApplication(), Logger(AndroidLogger()), emptyList()).apply {
        listener = object : PlayerStateListener {
            override fun onStateChanged(state: PlayerState) {
                states += state
            }
        }
    }

    private fun playUntilPlaying(data: MultimediaData) {
        controller.play(data)
        await { PlayerState.Playing in states }
    }

    /**
     * The query string makes this channel's URL differ from the plain Video URL, though both serve
     * the same HLS list.
     */
    private fun channelWithCaptions(enabled: Boolean) = MultimediaData.Playlist(
        Channel.Channels("scheme", ClosedCaption(enabled, ClosedCaptionSize.MEDIUM), arrayListOf(
            ChannelsInfo("1", "One", "", url("/live.m3u8?channel"), true, false),
        ))
    )

    @Test
    fun volumeStepsStopAt0And200AndMuteKeepsTheLevel() {
        playUntilPlaying(MultimediaData.Video(url("/live.m3u8")))
        val player = controller.mediaPlayer!!
        assertEquals(100, player.volume)
        // Starting from 199, the first VolumeUp reaches 200 and the second leaves it at 200, which
        // shows the top clamp.
        controller.call(Command.ChangeVolume(199))
        controller.call(Command.VolumeUp)
        controller.call(Command.VolumeUp)
        assertEquals(200, player.volume)
        assertEquals(200, controller.playerInfoProvider.volume)
        // Mute sets the player to 0 while the provider still reports 200. UnMute then puts back
        // that kept level.
        controller.call(Command.Mute)
        assertEquals(0, player.volume)
        assertEquals(200, controller.playerInfoProvider.volume)
        controller.call(Command.UnMute)
        assertEquals(200, player.volume)
        // Starting from 1, two VolumeDown steps end at 0 on both the player and the provider,
        // which shows the lower bound.
        controller.call(Command.ChangeVolume(1))
        controller.call(Command.VolumeDown)
        controller.call(Command.VolumeDown)
        assertEquals(0, player.volume)
        assertEquals(0, controller.playerInfoProvider.volume)
    }

    @Test
    fun tracksAreChosenFromTheStreamAndTheChannelsCaptionSetting() {
        playUntilPlaying(MultimediaData.Video(url("/live.m3u8")))
        val provider = controller.playerInfoProvider
        // Id -1 is the entry the bridge test lists as Disable; 0 and 1 are the two audio
        // renditions in stream order.
        assertEquals(listOf(-1, 0, 1), provider.audioTracks.map { it.id })
        assertEquals("English CC", provider.spuTracks.last().name)
        // audio starts at id 0; captions stay off
        assertEquals(0, controller.mediaPlayer!!.audioTrack)
        assertEquals(-1, controller.mediaPlayer!!.spuTrack)
        // getMedia hands back a retained Media, which is released here at once so that only the
        // player's own hold remains. isReleased can then show when the next play drops it.
        val first = controller.mediaPlayer!!.media!!.also { it.release() } as Media

        states.clear()
        playUntilPlaying(channelWithCaptions(enabled = true))
        // the media that was played is released once the player has the next one
        await { first.isReleased }
        // captions on, and no track has id 1: the first track that is not "Disable" is chosen
        assertEquals(2, controller.playerInfoProvider.selectedSPU)
        assertEquals(2, controller.mediaPlayer!!.spuTrack)

        // Index 2 of the ids [-1, 0, 1] is the track with id 1. Index 0 of the subtitle list is
        // the -1 entry, which turns captions off.
        controller.call(Command.ChangeAudioTrack(provider.audioTracks[2]))
        assertEquals(1, controller.mediaPlayer!!.audioTrack)
        controller.call(Command.ChangeSPUTrack(provider.spuTracks[0]))
        assertEquals(-1, controller.mediaPlayer!!.spuTrack)
    }

    @Test
    fun aPlaylistPlaysItsSubItemsWhenItEnds() {
        // The .m3u has one #EXTINF entry, live.m3u8, relative to the list's URL. By the time
        // Playing is recorded, the player holds that entry, so its uri is the absolute live URL.
        playUntilPlaying(MultimediaData.Video(url("/list.m3u")))
        assertEquals(url("/live.m3u8"), controller.mediaPlayer!!.media!!.uri.toString())
    }
}
