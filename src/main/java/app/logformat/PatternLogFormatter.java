/*
 * Builds a log line by starting from the fixed template "{d} {t} {L}: {m}" and passing it through
 * each FormatField in list order.
 */
package app.logformat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class PatternLogFormatter implements MessageFormatter {
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{([^{}]*)\\}");
    public ArrayList fields;

    @Override 
    public String flatten(long timestampMillis, int level, String tag, String message) {
        String result = "{d} {t} {L}: {m}";
        // fields must be set before flatten is called.
        Iterator it = this.fields.iterator();
        while (it.hasNext()) {
            // Each field rewrites the previous field's output. If the message field runs before
            // the date field, a message containing "{d}" also gets the date.
            result = ((FormatField) it.next()).apply(result, tag, message, level, timestampMillis);
        }
        return result;
    }
}
