/*
 * Decides whether a URL is a YouTube link and hands a playable URL back through callbacks. Other
 * URLs go straight to onPrepareUrl, while YouTube links are cut down to a video id and passed to
 * YouTubeExtractor, whose completion callback reports one stream URL or an error. Exceptions
 * thrown while starting this work go to onError.
 */
package com.prilazo.alto.player.exo.lib.impl

import android.content.Context
import android.util.SparseArray
import com.prilazo.alto.player.exo.lib.impl.youtube.VideoMeta
import com.prilazo.alto.player.exo.lib.impl.youtube.YouTubeExtractor
import com.prilazo.alto.player.exo.lib.impl.youtube.YtFile
import java.util.regex.Pattern

class YoutubeUrlProvider(private val context: Context) {

    fun checkForYoutubeUrl(
        currentUrl: String,
        onPrepareUrl: (String) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val prefix = "://youtube/"
            // Substring checks match anywhere in the URL and are case-sensitive, unlike the regex
            // below.
            if (currentUrl.contains(prefix) || currentUrl.contains("youtube.com/watch?v=") || currentUrl.contains("youtu.be")) {
                val videoIdFromUri = getYouTubeVideoUrl(currentUrl)
                val extractor = object : YouTubeExtractor(context) {
                    override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) {
                        if (ytFiles != null) {
                            // Only the entry keyed 22 is used; no other format is tried when it is
                            // missing.
                            val url = ytFiles.get(22)?.url
                            if (url != null) onPrepareUrl(url) else onError(Exception("YouTubeExtractor itag 22: null"))
                        }
                        // Fires only when ytFiles is null, so each completion triggers exactly one
                        // callback.
                        ytFiles ?: onError(Exception("YouTubeExtractor ytFiles: null"))
                    }
                }
                extractor.extract(videoIdFromUri)
            } else {
                onPrepareUrl(currentUrl)
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    // Returns the 11-character video id when one is found, otherwise the url unchanged.
    private fun getYouTubeVideoUrl(mediaUrl: String): String {
        val compiledPattern = Pattern.compile(
            "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = compiledPattern.matcher(mediaUrl)
        return if (matcher.matches()) {
            // Group 7 is the text after the marker up to '#', '&' or '?', for example
            // "youtube.com/watch?v=abcdefghijk" yields "abcdefghijk"; any other length falls back
            // to the full URL, which is then passed to extract unchanged.
            val group = matcher.group(7)
            if (group?.length == 11) group else mediaUrl
        } else mediaUrl
    }
}
