/*
 * Initializes XLog for the whole process with two printers: the console printer from LogConfig and
 * a file printer that writes size-limited files under the folder from LogConfig. The LogConfig is
 * fetched from Koin, so Koin must be started before this constructor runs. The constructor parses
 * the fixed pattern "{d} {t} {L}: {m}" into format fields and installs them as the file printer's
 * flattener before building it.
 */
package logging;

import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.writer.SimpleWriter;
import com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog.DateFileNameGenerator;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.logformat.DatePatternField;
import app.logformat.FormatField;
import app.logformat.LevelNameField;
import app.logformat.PatternLogFormatter;
import app.logformat.SourceField;

import java.util.ArrayList;
import java.util.regex.Matcher;

import kotlin.LazyThreadSafetyMode;

public final class XLogSetup {
    public Object logger;

    public XLogSetup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The lazy is created and read at once, so the Koin lookup runs right here on the calling
        // thread and throws if Koin is not running.
        LogConfig config = (LogConfig) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider()).getValue();
        Intrinsics.checkNotNullParameter(config, "configuration");
        Printer printer = config.printer;
        // The folder is folderPath() with no trailing separator; folderPath() also creates the
        // logger directory.
        String folder = config.folderPath();
        FilePrinter.Builder builder = new FilePrinter.Builder(folder);
        // The date-based names start with "VLC_".
        builder.fileNameGenerator(new DateFileNameGenerator());
        // 1024 * 1024 = 1,048,576 bytes is the file size passed as the backup threshold.
        builder.backupStrategy(new FileSizeBackupStrategy2(1024L * 1024L, 0));
        PatternLogFormatter formatter = new PatternLogFormatter();
        // Collect the parameter names between braces in the pattern
        ArrayList names = new ArrayList<>(4);
        // Each match contributes its first capture group as one placeholder name, in the order the
        // names appear in the pattern.
        Matcher matcher = PatternLogFormatter.PLACEHOLDER_PATTERN.matcher("{d} {t} {L}: {m}");
        while (matcher.find()) {
            names.add(matcher.group(1));
        }
        int size = names.size();
        ArrayList fields = new ArrayList<>(size);
        for (String name : (ArrayList<String>) names) {
            String str = "{" + name + "}";
            String trim = name.trim();
            boolean startsWith = trim.startsWith("d ");
            FormatField field = null;
            DatePatternField dateField;
            // A name such as "d HH:mm" carries its own date format after the "d " prefix, and a
            // bare "d" gets the default millisecond timestamp. "d " also counts as bare, because
            // trimming turns it into "d", so startsWith fails and equals succeeds.
            if (startsWith && trim.length() > 2) {
                String substring = trim.substring(2);
                dateField = new DatePatternField(str, substring);
            } else if (trim.equals("d")) {
                dateField = new DatePatternField(str, "yyyy-MM-dd HH:mm:ss.SSS");
            } else {
                dateField = null;
            }
            if (dateField != null) {
                field = dateField;
            } else {
                FormatField candidate;
                // Lower-case l and upper-case L both become a LevelNameField and differ only in
                // the boolean passed, false for l and true for L.
                if (trim.equals("l")) {
                    candidate = new LevelNameField(str, false);
                } else if (trim.equals("L")) {
                    candidate = new LevelNameField(str, true);
                } else {
                    candidate = null;
                }
                if (candidate == null) {
                    // t and m both become a SourceField, with 1 for t and 0 for m. Any other name
                    // matches no branch, leaves field null and is dropped from the list.
                    if (trim.equals("t")) {
                        candidate = new SourceField(str, 1);
                    } else {
                        candidate = null;
                    }
                    if (candidate == null) {
                        SourceField sourceField;
                        if (trim.equals("m")) {
                            sourceField = new SourceField(str, 0);
                        } else {
                            sourceField = null;
                        }
                        if (sourceField != null) {
                            field = sourceField;
                        }
                    } else {
                        field = candidate;
                    }
                } else {
                    field = candidate;
                }
            }
            if (field != null) {
                fields.add(field);
            }
        }
        formatter.fields = fields;
        // The check runs after the assignment, so formatter.fields is already set, possibly empty,
        // when the exception is thrown.
        if (fields.size() == 0) {
            String s2 = "No recognizable parameter found in the pattern ".concat("{d} {t} {L}: {m}");
            throw new IllegalArgumentException(s2);
        }
        builder.flattener(formatter);
        builder.writer(new SimpleWriter());
        // Messages go to the console printer first, then to the file printer; the builder gives
        // the parts still unset (the clean strategy) their defaults.
        Printer[] printers = {printer, builder.build()};
        // A second initialization only warns and replaces the logger.
        XLog.init(config.configuration, printers);
    }
}
