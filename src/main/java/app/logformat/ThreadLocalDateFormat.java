/*
 * Gives each thread its own SimpleDateFormat, since one instance must not be shared across
 * threads. Each is built lazily from the owner's pattern with Locale.US.
 */
package app.logformat;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {
    public final DatePatternField owner;

    public ThreadLocalDateFormat(DatePatternField datePatternField) {
        this.owner = datePatternField;
    }

    @Override 
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat(this.owner.pattern, Locale.US);
    }
}
