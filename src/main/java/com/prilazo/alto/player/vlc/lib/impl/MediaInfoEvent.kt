/*
 * Builds a single debug report about the media loaded in the processor's player and sends it to
 * the processor's logger, if one is set. run moves to the IO dispatcher, reads the URI, duration,
 * type and, when present, the playback statistics, then releases the media before logging.
 */
package com.prilazo.alto.player.vlc.lib.impl

import logging.LogLevel
import logtools.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.videolan.libvlc.interfaces.IMedia
import mediainfo.MediaInfoProcessor
import java.text.DecimalFormat

class MediaInfoEvent(private val mediaHolder: MediaInfoProcessor) {
    suspend fun run(): Unit = withContext(Dispatchers.IO) {
        // Checks for cancellation after the dispatcher switch, before any media is read.
        yield()
        val sb = StringBuilder()

        // Retained once for this report and released at its end.
        val media = mediaHolder.mediaPlayer.media

        sb.append("URL: ${media?.uri?.toString() ?: "N/A"},")

        // With no media this prints "Duration: null ms" rather than N/A.
        sb.append("Duration: ${media?.duration} ms,")
        // Any type outside the five listed, including no media at all, is reported as Unknown.
        when(media?.type) {
            IMedia.Type.File -> "File"
            IMedia.Type.Directory -> "Directory"
            IMedia.Type.Disc -> "Disc"
            IMedia.Type.Stream -> "Stream"
            IMedia.Type.Playlist -> "Playlist"
            else -> "Unknown"
        }.let { sb.append("Stream Type: $it").append("\n----------------\n") }
        val stats = media?.stats
        if (stats != null) {
            sb.append("Read Bytes: ${stats.readBytes},")
            sb.append("Input Bitrate: ${stats.inputBitrate},")
            sb.append("Demux Read Bytes: ${stats.demuxReadBytes},")
            sb.append("Demux Bitrate: ${stats.demuxBitrate},")
            sb.append("Demux Corrupted: ${stats.demuxCorrupted},")
            sb.append("Demux Discontinuity: ${stats.demuxDiscontinuity},")
            sb.append("Decoded Video: ${stats.decodedVideo},")
            sb.append("Decoded Audio: ${stats.decodedAudio},")
            sb.append("Displayed Pictures: ${stats.displayedPictures},")
            sb.append("Lost Pictures: ${stats.lostPictures},")
            sb.append("Played Abuffers: ${stats.playedAbuffers},")
            sb.append("Lost Abuffers: ${stats.lostAbuffers},")
            sb.append("Sent Packets: ${stats.sentPackets},")
            sb.append("Sent Bytes: ${stats.sentBytes},")
            sb.append("Send Bitrate: ${stats.sendBitrate},")
            // Uses the input bitrate and falls back to the demux bitrate only when input is zero
            // or negative; the value is multiplied by 8 and shown with at most two decimals, so
            // 0.3125 becomes 2.5.
            if (stats.inputBitrate > 0) {
                DecimalFormat("#.##").format(stats.inputBitrate * 8).let {
                    sb.append("Input Bitrate:  $it Mb/s")
                }
            } else {
                DecimalFormat("#.##").format(stats.demuxBitrate * 8).let {
                    sb.append("Input DemuxBitrate: $it Mb/s")
                }
            }
            sb.append("\n----------------\n")
        }
        // Released before logging, so the media is let go even when no logger is set.
        media?.release()
        mediaHolder.logger?.log(this, LogLevel.DEBUG, "Media Info: $sb")
    }
}
