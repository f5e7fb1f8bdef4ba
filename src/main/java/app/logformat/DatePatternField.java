/*
 * Replaces its token in a log template with the entry's timestamp, formatted by a date pattern.
 * Each thread gets its own SimpleDateFormat from ThreadLocalDateFormat, which reads this field's
 * pattern.
 */
package app.logformat;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DatePatternField extends FormatField {
    public final ThreadLocalDateFormat formatHolder;
    public final String pattern;

    public DatePatternField(String token, String pattern) {
        super(token);
        this.formatHolder = new ThreadLocalDateFormat(this);
        // The holder is created first, but it reads pattern only on its first get, and that
        // happens after this assignment.
        this.pattern = pattern;
        // Formats once so that an invalid pattern fails here.
        try {
            this.formatHolder.get().format(new Date());
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad date pattern: " + pattern, e);
        }
    }

    @Override 
    public String apply(String template, String tag, String message, int level, long timestampMillis) {
        SimpleDateFormat simpleDateFormat = this.formatHolder.get();
        // String.replace swaps every occurrence of the token, not only the first.
        return template.replace(this.token, simpleDateFormat.format(new Date(timestampMillis)));
    }
}
