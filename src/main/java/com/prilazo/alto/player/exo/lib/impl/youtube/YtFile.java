/*
 * Holds one downloadable stream as an immutable pairing of its Format and its URL, with equality
 * and hashing based on both fields.
 */
package com.prilazo.alto.player.exo.lib.impl.youtube;

public class YtFile {

    private final Format format;
    private final String url;

    /**
     * Only code in this package can create instances, and either argument may be null because
     * equals and hashCode handle null fields.
     */
    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    /**
     * @return download url to file
     **/
    public String getUrl() {
        return this.url;
    }

    /**
     * @return meta information about file
     */
    public Format getFormat() {
        return this.format;
    }

    /**
     * @return meta information about file
     */
    @Deprecated
    public Format getMeta() {
        return format;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtFile ytFile = (YtFile) o;

        // Two files are equal only when both format and url match, and a null field matches only
        // another null field.
        if (format != null ? !format.equals(ytFile.format) : ytFile.format != null)
            return false;
        return url != null ? url.equals(ytFile.url) : ytFile.url == null;

    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the multiplier 31, counting null as 0, so objects that
        // equals treats as equal get the same hash.
        int result = format != null ? format.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "YtFile{" +
                "format=" + format +
                ", url='" + url + '\'' +
                '}';
    }
}
