package app.logformat;

public interface MessageFormatter {
    /**
     * Renders one log entry as text from its time, level, message and source.
     */
    String format(long timestampMillis, int level, String message, String source);
}
