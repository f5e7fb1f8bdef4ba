/*
 * Immutable record for one sample, filled wholly by its constructor, that bundles timing, format
 * and flag data with an OffloadAttributes. Its own fields are final, but the OffloadAttributes it
 * references has public non-final fields and can still change after the sample is built.
 */
package app.codec;

import model.FormatInfo;

public final class SampleInfo {
    public final long timestampUs;
    public final FormatInfo format;
    public final OffloadAttributes offloadAttributes;
    public final double startSeconds;
    public final double endSeconds;
    public final int flags;

    public SampleInfo(
            long timestampUs,
            FormatInfo format,
            OffloadAttributes offloadAttributes,
            double startSeconds,
            double endSeconds,
            int flags) {
        this.timestampUs = timestampUs;
        this.format = format;
        this.offloadAttributes = offloadAttributes;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.flags = flags;
    }
}
