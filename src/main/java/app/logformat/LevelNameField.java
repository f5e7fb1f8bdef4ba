/*
 * Replaces its token with a name for the log level, in long or one-letter form depending on
 * useLongNames.
 */
package app.logformat;

public final class LevelNameField extends FormatField {
    public final boolean useLongNames;

    public LevelNameField(String token, boolean useLongNames) {
        super(token);
        this.useLongNames = useLongNames;
    }

    // Levels 2 to 6 map to VERBOSE through ERROR; other levels are shown relative to those.
    @Override 
    public String apply(String template, String tag, String message, int level, long timestampMillis) {
        // Both branches follow the same ladder of levels, and only the text differs.
        if (this.useLongNames) {
            if (level == 2) {
                return template.replace(this.token, "VERBOSE");
            }
            if (level == 3) {
                return template.replace(this.token, "DEBUG");
            }
            if (level == 4) {
                return template.replace(this.token, "INFO");
            }
            if (level == 5) {
                return template.replace(this.token, "WARN");
            }
            if (level == 6) {
                return template.replace(this.token, "ERROR");
            }
            // Level 0 gives "VERBOSE-2" and level 1 gives "VERBOSE-1".
            if (level < 2) {
                return template.replace(this.token, "VERBOSE-" + (2 - level));
            }
            // Any level above 6 reaches this line, so level 8 gives "ERROR+2".
            return template.replace(this.token, "ERROR+" + (level - 6));
        } else {
            if (level == 2) {
                return template.replace(this.token, "V");
            }
            if (level == 3) {
                return template.replace(this.token, "D");
            }
            if (level == 4) {
                return template.replace(this.token, "I");
            }
            if (level == 5) {
                return template.replace(this.token, "W");
            }
            if (level == 6) {
                return template.replace(this.token, "E");
            }
            if (level < 2) {
                // Level 0 gives "V-2".
                return template.replace(this.token, "V-" + (2 - level));
            }
            // Level 7 gives "E+1".
            return template.replace(this.token, "E+" + (level - 6));
        }
    }
}
