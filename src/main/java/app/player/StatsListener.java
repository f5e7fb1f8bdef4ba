/*
 * Turns player analytics callbacks into log lines tagged "PLAYER_STATS" and sends them to the
 * Logger given at construction. PlayerBridge registers it on the player's analytics collector.
 * Most event overrides log first and then call the superclass method, so the base handling still
 * runs, and logInfo and logDebug send their messages to the same Logger.
 */
package app.player;

import logext.LoggerKt;

import logging.LogLevel;
import logging.Logger;

import java.text.DecimalFormat;

import playercore.DecoderStats;
import playercore.ReuseEvaluation;

public final class StatsListener extends logger.PlaybackEventLogger {
    public final String tag;
    public final DecimalFormat bandwidthFormat;
    public final Logger callback;

    public StatsListener(Logger callback) {
        super();
        this.callback = callback;
        this.bandwidthFormat = new DecimalFormat("#.##");
        this.tag = "PLAYER_STATS";
    }

    @Override
    public final void logInfo(String msg) {
        // Info messages go out at VERBOSE rather than INFO, while logDebug keeps DEBUG.
        LoggerKt.log(this.callback, this.tag, LogLevel.VERBOSE, msg, 8);
    }

    @Override
    public final void logDebug(String msg) {
        LoggerKt.log(this.callback, this.tag, LogLevel.DEBUG, msg, 8);
    }

    @Override
    public final void onVideoDecoderCounters(analytics.EventTimestamp eventTime2, DecoderStats counters) {
        LogLevel level = LogLevel.INFO;
        // Counts come from the DecoderStats passed in, e.g. 300 decoded and 2 dropped give "Total
        // Video Frames Decoded: 300, Dropped: 2".
        StringBuilder append = new StringBuilder().append("Total Video Frames Decoded: ").append(counters.decodedFrameCount).append(", Dropped: ").append(counters.droppedFrameCount);
        LoggerKt.log(this.callback, this.tag, level, append.toString(), 8);
        super.onVideoDecoderCounters(eventTime2, counters);
    }

    @Override
    public final void onVideoInputFormatChanged(analytics.EventTimestamp eventTime2, androidx.media3.common.Format format, ReuseEvaluation decoderReuseEvaluation) {
        LogLevel level = LogLevel.INFO;
        StringBuilder append = new StringBuilder().append("Video Format: ")
                .append(format.n)
                .append(", Resolution: ")
                .append(format.width)
                .append("x");
        int height = format.height;
        // The line reads "Video Format: …, Resolution: WxH, Bitrate: …", e.g. width 1920 and
        // height 1080 give "Resolution: 1920x1080".
        LoggerKt.log(this.callback, this.tag, level, append.append(height).append(", Bitrate: ").append(format.j_2).toString(), 8);
        super.onVideoInputFormatChanged(eventTime2, format, decoderReuseEvaluation);
    }

    @Override
    public final void onDroppedFrames(analytics.EventTimestamp eventTime2, int droppedFrames, long elapsedMs) {
        // Dropped frames are the only event here logged at WARNING.
        LogLevel level = LogLevel.WARNING;
        LoggerKt.log(this.callback, this.tag, level, textutil.PathUtils.prefixNumber(droppedFrames, "Dropped Frames: "), 8);
        super.onDroppedFrames(eventTime2, droppedFrames, elapsedMs);
    }

    @Override
    public final void onBandwidthEstimate(analytics.EventTimestamp eventTime2, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        // The estimate, already in bits per second, is divided by 2^20. For example, 2097152 gives
        // 2097152 / 1048576 = 2.0, printed as "2". "#.##" keeps at most two decimals and drops
        // trailing zeros, so 1.5 prints as "1.5".
        double estimateMbps = bitrateEstimate / 1048576.0;
        LogLevel level = LogLevel.INFO;
        String formattedBandwidth = bandwidthFormat.format(estimateMbps);
        LoggerKt.log(this.callback, this.tag, level, textutil.PathUtils.concat("Bandwidth Estimate: ", formattedBandwidth, " Mb/s"), 8);
    }

    @Override
    public final void onRenderedFirstFrame(analytics.EventTimestamp eventTime2, Object output, long renderTimeMs) {
        // The render time is printed as given, e.g. 1250 gives "Rendered First Frame at: 1250 ms".
        LoggerKt.log(this.callback, this.tag, LogLevel.INFO, "Rendered First Frame at: " + renderTimeMs + " ms", 8);
        super.onRenderedFirstFrame(eventTime2, output, renderTimeMs);
    }
}
