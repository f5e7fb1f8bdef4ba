/*
 * Immutable holder of an index, a count and an enabled flag; note the constructor takes count
 * before enabled.
 */
package model;

public final class Settings {
    public final int index;
    public final boolean enabled;
    public final int count;

    public Settings(final int index, final int count, final boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.count = count;
    }

}
