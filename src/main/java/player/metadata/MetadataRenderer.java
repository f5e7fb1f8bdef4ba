/*
 * Decodes timed metadata samples from a media stream and delivers each decoded batch to the player
 * once playback reaches that batch's time. render() reads one sample at a time into a shared input
 * buffer. It decodes the sample with the decoder that onStreamChanged() created, flattens wrapped
 * entries through decodeMetadata(), and keeps the result in pendingMetadata. A due batch is either
 * posted to the output looper and handled in handleMessage(), or dispatched directly;
 * dispatchMetadata() then merges it into the player's media metadata and notifies listeners.
 * onStreamChanged() must run before render(), because it sets both the decoder and the time offset
 * that render() asserts on.
 */
package player.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata.Builder;
import androidx.media3.common.Metadata;

import java.util.ArrayList;

import buffer.DecoderInputBuffer;
import decoder.MetadataDecoder;
import events.EventInvocation;
import media.MediaMetadata;
import source.MediaPeriodId;

import util.Assertions;
import util.Util;

import playback.BaseRenderer;
import playback.ExoPlayerImpl;
import playback.FormatHolder;
import playback.PlayerWrapper;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    public MetadataDecoder metadataDecoder;

    public final PlayerWrapper player;
    public final Handler outputHandler;
    public final MetadataDecoderFactory decoderFactory;
    public final DecoderInputBuffer inputBuffer;

    /**
     * Copied into each sample buffer before decoding, and updated from subsampleOffsetUs whenever
     * a new format is read.
     */
    public long streamOffsetUs;
    /**
     * Stream offset subtracted from positions to get relative times; it is TIME_UNSET until
     * onStreamChanged() and again after onDisabled(), and getRelativeTimeUs() asserts that it is
     * set.
     */
    public long presentationTimeOffsetUs;
    /**
     * Holds at most one decoded batch; while it is non-null, render() reads no new samples, so a
     * batch due in the future holds back further input.
     */
    public Metadata pendingMetadata;


    /**
     * inputEnded records that a buffer with flag 4 was read; rendererEnded becomes true only once
     * that has happened and no batch is left pending.
     */
    public boolean inputEnded;
    public boolean rendererEnded;

    public MetadataRenderer(PlayerWrapper impl, Looper outputLooper) {
        super(5);
        MetadataDecoderFactory metadataDecoderFactory = MetadataDecoderFactory.DEFAULT;
        player = impl;
        // With no output looper, metadata is dispatched synchronously on the rendering thread
        // instead of through the handler.
        this.outputHandler = outputLooper == null ? null : new Handler(outputLooper, this);
        this.decoderFactory = metadataDecoderFactory;
        this.inputBuffer = new DecoderInputBuffer();
        this.presentationTimeOffsetUs = C.TIME_UNSET;
    }

    @Override // BaseRenderer
    public final void render(long positionUs, long elapsedRealtimeUs) {
        boolean addMetaEntry = true;
        // Each pass reads at most one sample and releases at most one due batch; the loop repeats
        // only after a release, so it stops when nothing is pending or the pending batch lies in
        // the future.
        while (addMetaEntry) {
            if (!inputEnded && pendingMetadata == null) {
                DecoderInputBuffer decoderInputBuffer = inputBuffer;
                decoderInputBuffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int readSource = readSource(formatHolder, decoderInputBuffer, 0);
                // -4: a buffer was read, -5: a format was read
                if (readSource == -4) {
                    if (decoderInputBuffer.hasFlag(4)) {
                        inputEnded = true;
                    } else if (decoderInputBuffer.timeUs >= readingPositionUs) {
                        decoderInputBuffer.subsampleOffsetUs = streamOffsetUs;
                        decoderInputBuffer.flip();
                        MetadataDecoder metadataDecoder2 = metadataDecoder;
                        int sdkInt = Util.SDK_INT;
                        Metadata metadata = metadataDecoder2.decode(decoderInputBuffer);
                        if (metadata != null) {
                            ArrayList arrayList = new ArrayList(metadata.entries.length);
                            decodeMetadata(metadata, arrayList);
                            if (!arrayList.isEmpty()) {
                                // The timestamp is stored relative to the stream offset, e.g. a
                                // sample at 1,250,000 µs with offset 1,000,000 µs gives 250,000; a
                                // batch whose entries all unwrap to nothing is dropped.
                                pendingMetadata = new Metadata(getRelativeTimeUs(decoderInputBuffer.timeUs), (Metadata.Entry[]) arrayList.toArray(new Metadata.Entry[0]));
                            }
                        }
                    }
                } else if (readSource == -5) {
                    Format format = (Format) formatHolder.format;
                    // Throws if the format holder was left without a format.
                    format.getClass();
                    streamOffsetUs = format.subsampleOffsetUs;
                }
            }
            Metadata metadata2 = pendingMetadata;
            // Compares in relative time: a batch at 250,000 is held while the relative position is
            // below 250,000 and released once it reaches it.
            if (metadata2 == null || metadata2.presentationTimeUs > getRelativeTimeUs(positionUs)) {
                addMetaEntry = false;
            } else {
                Metadata metadata3 = pendingMetadata;
                Handler handler = outputHandler;
                if (handler != null) {
                    // Posted with what = 1 so that handleMessage() dispatches it on the output
                    // looper's thread.
                    handler.obtainMessage(1, metadata3).sendToTarget();
                } else {
                    dispatchMetadata(metadata3);
                }
                pendingMetadata = null;
                addMetaEntry = true;
            }
            if (inputEnded && pendingMetadata == null) {
                rendererEnded = true;
            }
        }
    }

    @Override // BaseRenderer
    public final int supportsFormat(Format format) {
        if (decoderFactory.supportsFormat(format)) {
            // The first capability value depends on whether the format's cryptoType is zero;
            // unsupported formats report zero for all four values.
            return BaseRenderer.create(format.cryptoType == 0 ? 4 : 2, 0, 0, 0);
        }
        return BaseRenderer.create(0, 0, 0, 0);
    }

    /**
     * Recursively flattens entries into arrayList: an entry wrapping a format the factory supports
     * is replaced by what its wrapped bytes decode to, and other entries are kept. For entries [A,
     * B] where B's data decodes to [C, D], the list becomes [A, C, D]; if B's data decodes to
     * null, B is dropped. Wrapped bytes pass through the shared inputBuffer, overwriting its
     * contents.
     */
    public final void decodeMetadata(Metadata metadata, ArrayList arrayList) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (i >= entryArr.length) {
                return;
            }
            Format wrappedMetadataFormat = entryArr[i].getWrappedMetadataFormat();
            MetadataDecoderFactory metadataDecoderFactory = decoderFactory;
            if (wrappedMetadataFormat != null && metadataDecoderFactory.supportsFormat(wrappedMetadataFormat)) {
                MetadataDecoder createDecoder = metadataDecoderFactory.createDecoder(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = entryArr[i].getWrappedMetadataBytes();
                // Throws if an entry reports a wrapped format but has no wrapped bytes.
                wrappedMetadataBytes.getClass();
                DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
                decoderInputBuffer.clear();
                decoderInputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                decoderInputBuffer.data.put(wrappedMetadataBytes);
                decoderInputBuffer.flip();
                Metadata decode = createDecoder.decode(decoderInputBuffer);
                if (decode != null) {
                    decodeMetadata(decode, arrayList);
                }
            } else {
                arrayList.add(entryArr[i]);
            }
            i++;
        }
    }

    /**
     * Both values must be set, so this works only after onStreamChanged(); e.g. position 1,250,000
     * with offset 1,000,000 gives 250,000.
     */
    public final long getRelativeTimeUs(long positionUs) {
        Assertions.checkArgument(positionUs != C.TIME_UNSET);
        Assertions.checkArgument(presentationTimeOffsetUs != C.TIME_UNSET);
        return positionUs - presentationTimeOffsetUs;
    }

    /**
     * Runs on the output looper's thread when a handler exists. Each entry writes its fields into
     * a builder seeded from the player's current media metadata, and the built result replaces
     * that metadata.
     */
    public final void dispatchMetadata(Metadata metadata) {
        PlayerWrapper playerWrapper = this.player;
        ExoPlayerImpl impl = playerWrapper.impl;
        Builder buildUpon = impl.mediaMetadata.buildUpon();
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (i >= entryArr.length) {
                break;
            }
            entryArr[i].populateMediaMetadata(buildUpon);
            i++;
        }
        impl.mediaMetadata = new MediaMetadata(buildUpon);
        MediaMetadata buildMediaMetadata = impl.buildMediaMetadata();
        // The combined-metadata event is sent only when the rebuilt value differs; the metadata
        // event is sent for every batch, and both are flushed together.
        if (!buildMediaMetadata.equals(impl.combinedMetadata)) {
            impl.combinedMetadata = buildMediaMetadata;
            impl.listeners.sendEvent(14, new EventInvocation(28, playerWrapper));
        }
        impl.listeners.sendEvent(28, new EventInvocation(29, metadata));
        impl.listeners.flushEvents();
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Messages posted from render() carry the metadata to dispatch
        if (message.what == 1) {
            dispatchMetadata((Metadata) message.obj);
            return true;
        }
        // Any message code other than 1 is rejected.
        throw new IllegalStateException();
    }

    @Override // BaseRenderer
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override // BaseRenderer
    public final boolean isEnded() {
        return rendererEnded;
    }

    @Override // BaseRenderer
    public final boolean isReady() {
        // Always ready, because nothing in this renderer waits on buffered data.
        return true;
    }

    @Override // BaseRenderer
    public final void onDisabled() {
        pendingMetadata = null;
        metadataDecoder = null;
        // With the offset unset, render() fails its assertions until onStreamChanged() runs again.
        presentationTimeOffsetUs = C.TIME_UNSET;
    }

    @Override // BaseRenderer
    public final void onPositionReset(long positionUs, boolean joining) {
        // Keeps the decoder and offset; it only discards the queued batch and clears the end state
        // so that reading restarts at the new position.
        pendingMetadata = null;
        inputEnded = false;
        rendererEnded = false;
    }

    @Override // BaseRenderer
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
        // Only the first format picks the decoder.
        Format format = formats[0];
        this.metadataDecoder = this.decoderFactory.createDecoder(format);
        Metadata metadata = pendingMetadata;
        if (metadata != null) {
            long previousOffsetUs = presentationTimeOffsetUs;
            long presentationTimeUs = metadata.presentationTimeUs;
            // Rebases a still-pending batch onto the new offset so its absolute time is unchanged:
            // old offset 1,000,000, pending 500,000 and new offset 1,200,000 give 300,000.
            long adjustedTimeUs = (previousOffsetUs + presentationTimeUs) - offsetUs;
            if (presentationTimeUs != adjustedTimeUs) {
                metadata = new Metadata(adjustedTimeUs, metadata.entries);
            }
            pendingMetadata = metadata;
        }
        presentationTimeOffsetUs = offsetUs;
    }
}
