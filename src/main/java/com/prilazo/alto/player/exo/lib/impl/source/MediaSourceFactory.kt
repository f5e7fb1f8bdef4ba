/*
 * Builds one ExoPlayer media source for one media item, choosing a DASH, SmoothStreaming, HLS or
 * progressive builder from a C.TYPE_* value. Callers go through the companion createSource, which
 * makes a new factory instance and dispatches on the type. Every builder loads through the same
 * DataSource.Factory and uses the instance's RetryPolicy, which reports load errors to the
 * optional listener. Every builder also uses the instance's single Widevine DRM session manager,
 * whose license requests go over HTTP through that same factory. Any other type value throws
 * IllegalStateException.
 */
package com.prilazo.alto.player.exo.lib.impl.source

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.C.TYPE_DASH
import com.google.android.exoplayer2.C.TYPE_HLS
import com.google.android.exoplayer2.C.TYPE_OTHER
import com.google.android.exoplayer2.C.TYPE_SS
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser
import com.google.android.exoplayer2.upstream.DataSource
import kotlin.LazyThreadSafetyMode

class MediaSourceFactory(
    private val mediaDataSourceFactory: DataSource.Factory,
    private val mediaItem: MediaItem,
    private val listener: RetryErrorListener?
) {
    /**
     * Created on first use by a builder; since each instance builds one source, each source gets
     * its own policy and listener binding.
     */
    private val retryPolicy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RetryPolicy(listener)
    }
    /**
     * License requests are sent to DRM_LICENSE_URL using the same DataSource.Factory as the media,
     * so they share its transport settings.
     */
    private val drmCallback =
        HttpMediaDrmCallback(DRM_LICENSE_URL, mediaDataSourceFactory)

    /**
     * Built for every instance, even for non-DRM content; its Widevine MediaDrm is opened only
     * when a source acquires it, and released with the manager. Every source gets this same
     * manager from its provider.
     */
    private val defaultDrmSessionManager: DefaultDrmSessionManager =
        DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID,
                FrameworkMediaDrm.DEFAULT_PROVIDER
            )
            .build(drmCallback)

    /**
     * Private dispatcher behind the companion method of the same name; for example TYPE_HLS yields
     * an HlsMediaSource, and an unlisted value such as TYPE_RTSP falls to the else branch and
     * throws.
     */
    private fun createSource(type: Int): BaseMediaSource {
        return when (type) {
            TYPE_DASH -> buildDashSource()
            TYPE_SS -> buildSSSource()
            TYPE_HLS -> buildHLSSource()
            TYPE_OTHER -> buildOtherSource()
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Both the segment chunks and the manifest are loaded through mediaDataSourceFactory.
     */
    private fun buildDashSource(): DashMediaSource {
        return DashMediaSource
            .Factory(
                DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                mediaDataSourceFactory
            )
            .setLoadErrorHandlingPolicy(retryPolicy)
            .setManifestParser(
                FilteringManifestParser(
                    DashManifestParser(),
                    null
                )
            )
            .setDrmSessionManagerProvider { defaultDrmSessionManager }
            .createMediaSource(mediaItem)
    }

    private fun buildSSSource(): SsMediaSource {
        return SsMediaSource
            .Factory(
                DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                mediaDataSourceFactory
            )
            .setLoadErrorHandlingPolicy(retryPolicy)
            .setManifestParser(
                FilteringManifestParser(
                    SsManifestParser(),
                    null
                )
            )
            .setDrmSessionManagerProvider { defaultDrmSessionManager }
            .createMediaSource(mediaItem)
    }

    /**
     * HLS uses the library's default playlist parsing; only the retry and DRM settings are
     * overridden.
     */
    private fun buildHLSSource(): HlsMediaSource {
        return HlsMediaSource
            .Factory(mediaDataSourceFactory)
            .setLoadErrorHandlingPolicy(retryPolicy)
            .setDrmSessionManagerProvider { defaultDrmSessionManager }
            .createMediaSource(mediaItem)
    }

    /**
     * Progressive files go through extractors sniffed by DefaultExtractorsFactory; the two flags
     * relax TS keyframe detection beyond IDR frames and make MP4 ignore edit lists.
     */
    private fun buildOtherSource(): ProgressiveMediaSource {
        return ProgressiveMediaSource
            .Factory(
                mediaDataSourceFactory,
                DefaultExtractorsFactory()
                    .setTsExtractorFlags(FLAG_ALLOW_NON_IDR_KEYFRAMES)
                    .setMp4ExtractorFlags(FLAG_WORKAROUND_IGNORE_EDIT_LISTS)
            )
            .setLoadErrorHandlingPolicy(retryPolicy)
            .setDrmSessionManagerProvider { defaultDrmSessionManager }
            .createMediaSource(mediaItem)
    }

    companion object {
        const val USER_AGENT = "user-agent"
        private const val DRM_LICENSE_URL = "https://widevine-proxy.appspot.com/proxy"
        /**
         * Each call builds a fresh factory, so nothing is shared between sources created by
         * separate calls.
         */
        fun createSource(
            mediaDataSourceFactory: DataSource.Factory,
            mediaItem: MediaItem,
            type: Int,
            listener: RetryErrorListener?
        ): MediaSource {
            return MediaSourceFactory(mediaDataSourceFactory, mediaItem, listener)
                .createSource(type)
        }
    }
}
