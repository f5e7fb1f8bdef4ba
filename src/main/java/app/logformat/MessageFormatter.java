package app.logformat;

import com.elvishew.xlog.flattener.Flattener2;

public interface MessageFormatter extends Flattener2 {
    /**
     * Renders one log entry as text from its time, level, tag and message.
     */
    String flatten(long timestampMillis, int level, String tag, String message);
}
