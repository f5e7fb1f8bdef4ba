/*
 * Replaces its token with either the entry's tag or its message, depending on sourceIndex.
 */
package app.logformat;

public final class SourceField extends FormatField {
    public final int sourceIndex;

    public SourceField(String token, int sourceIndex) {
        super(token);
        this.sourceIndex = sourceIndex;
    }

    @Override 
    public String apply(String template, String tag, String message, int level, long timestampMillis) {
        // Any nonzero index substitutes the tag; only 0 substitutes the message.
        if (this.sourceIndex != 0) {
            // An index of 1 or -1 picks the tag.
            return template.replace(this.token, tag);
        }
        return template.replace(this.token, message);
    }
}
