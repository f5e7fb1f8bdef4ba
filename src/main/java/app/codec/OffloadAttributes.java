/*
 * Mutable set of three offload flags that build() checks and then passes, as itself, to
 * OffloadSupport. The check rejects any secondary flag set without the primary one. For example,
 * format false with gapless true throws IllegalStateException, while all three false, as the
 * no-arg constructor leaves them, passes.
 */
package app.codec;

import audio.OffloadSupport;

public final class OffloadAttributes {
    public boolean formatSupported;
    public boolean secondaryOffloadSupported;
    public boolean gaplessSupported;

    public OffloadAttributes(boolean formatSupported, boolean secondaryOffloadSupported, boolean gaplessSupported) {
        this.formatSupported = formatSupported;
        this.secondaryOffloadSupported = secondaryOffloadSupported;
        this.gaplessSupported = gaplessSupported;
    }

    public OffloadSupport build() {
        if (!formatSupported && (secondaryOffloadSupported || gaplessSupported)) {
            throw new IllegalStateException(
                    "Secondary offload attribute fields are true but primary"
                            + " isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public OffloadAttributes() {}
}
