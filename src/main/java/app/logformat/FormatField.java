/*
 * Base for template fields, holding a token and rewriting a template through apply.
 */
package app.logformat;

public abstract class FormatField {
    public final String token;

    public FormatField(String token) {
        this.token = token;
    }

    public abstract String apply(String template, String tag, String message, int level, long timestampMillis);
}
