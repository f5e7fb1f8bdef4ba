package app.logformat;

public final class SourceField extends FormatField {
    public final int sourceIndex;

    public SourceField(String token, int sourceIndex) {
        super(token);
        this.sourceIndex = sourceIndex;
    }

    @Override 
    public String apply(String template, String message, String source, int level, long timestampMillis) {
        // Any nonzero index substitutes the message; only 0 substitutes the source.
        if (this.sourceIndex != 0) {
            return template.replace(this.token, message);
        }
        return template.replace(this.token, source);
    }
}
