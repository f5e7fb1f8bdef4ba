package com.prilazo.alto.player.vlc.lib.impl

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Streams served on 127.0.0.1: an HLS list with two audio and one subtitle renditions, a
 * playlist whose one entry is that stream, and a path that answers 404.
 */
object TestStreams {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        serve("/live.m3u8", """
            #EXTM3U
            #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a",NAME="English",DEFAULT=YES
            #EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a",NAME="Spanish"
            #EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="s",NAME="English CC",URI="cc.m3u8"
            #EXT-X-STREAM-INF:BANDWIDTH=800000,AUDIO="a",SUBTITLES="s"
            video.m3u8
        """.trimIndent())
        serve("/second.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n")
        serve("/list.m3u", "#EXTM3U\n#EXTINF:-1,Live\nlive.m3u8\n")
        createContext("/missing") { it.sendResponseHeaders(404, -1); it.close() }
        start()
    }

    private fun HttpServer.serve(path: String, body: String) = createContext(path) { exchange ->
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /** Runs the main thread's posted events until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
