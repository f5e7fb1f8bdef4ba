package logging;

import app.internal.backup.BackupStrategy;
import app.internal.composite.OptionsBuilder;
import app.internal.facade.LogFacade;
import app.internal.filename.FileNameGenerator;
import app.internal.fileoutput.FilePrinter;
import app.internal.fileprinter.FilePrinterBuilder;
import app.internal.intrinsics.Intrinsics;
import app.internal.logdefaults.DefaultPolicy;
import app.internal.logdefaults.DefaultPrinter;
import app.internal.logdefaults.DefaultStrategy;
import app.internal.naming.NameSuffixGenerator;
import app.internal.platform.Platform;
import app.internal.printer.Printer;
import app.internal.shared.IncludedLayouts;
import app.internal.strings.StringConcat;
import app.internal.text.Strings;

import android.content.Context;

import app.logformat.DatePatternField;
import app.logformat.FormatField;
import app.logformat.LevelNameField;
import app.logformat.PatternLogFormatter;
import app.logformat.SourceField;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

import kotlin.LazyThreadSafetyMode;

import logconfig.LoggerConfiguration;

/**
 * Installs the global logger: the console printer from LogConfig plus a file printer writing under
 * the LogConfig folder.
 */
public final class XLogSetup {
    public Object logger;

    public XLogSetup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The configuration comes from KoinServiceProvider, which throws if Koin has not been
        // started.
        LogConfig value = (LogConfig) kotlin.a_2.b(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider()).getValue();
        Intrinsics.checkNotNullParameter(value, "configuration");
        DefaultPrinter printer = value.printer;
        // File names start with "VLC_".
        String s = "VLC_".concat("");
        // The blank check on "" is always true, so the folder is folderPath() with no trailing
        // separator; folderPath() also creates the logger directory.
        String s1 = Strings.isBlank("") ? value.folderPath() : value.folderPath() + File.separator;
        FilePrinterBuilder builder = new FilePrinterBuilder();
        builder.folderPath = s1;
        Intrinsics.checkNotNullParameter(s, "name");
        LoggerConfiguration nameGenerator = new LoggerConfiguration();
        nameGenerator.primary = s;
        nameGenerator.secondary = new NameSuffixGenerator(2);
        builder.fileNameGenerator = nameGenerator;
        builder.backupStrategy = new DefaultStrategy(18);
        PatternLogFormatter formatter = new PatternLogFormatter();
        // Collect the parameter names between braces in the pattern
        ArrayList names = new ArrayList<>(4);
        // This pattern yields four names, "d", "t", "L" and "m", in that order.
        Matcher matcher = PatternLogFormatter.PLACEHOLDER_PATTERN.matcher("{d} {t} {L}: {m}");
        while (matcher.find()) {
            names.add(matcher.group(1));
        }
        int size = names.size();
        ArrayList fields = new ArrayList<>(size);
        // Each name maps to at most one field; names matching none of the cases below are dropped.
        for (String s2 : (ArrayList<String>) names) {
            String str = StringConcat.concat("{", s2, "}");
            String trim = s2.trim();
            boolean startsWith = trim.startsWith("d ");
            FormatField field = null;
            DatePatternField dateField;
            // "d <format>" uses the text after "d " as the date format, e.g. "{d HH:mm}" gives
            // "HH:mm"; a bare "d" gets the full default format.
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
                if (trim.equals("l")) {
                    candidate = new LevelNameField(str, false);
                } else if (trim.equals("L")) {
                    candidate = new LevelNameField(str, true);
                } else {
                    candidate = null;
                }
                if (candidate == null) {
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
        // With the fixed pattern above all four names match, so this throws only if the pattern is
        // changed.
        if (fields.size() == 0) {
            String s2 = "No recognizable parameter found in the pattern ".concat("{d} {t} {L}: {m}");
            throw new IllegalArgumentException(s2);
        }
        builder.flattener = formatter;
        builder.writer = new IncludedLayouts(14, false);
        // Defaults apply only to parts still unset; file names and backup were set above, so only
        // cleanStrategy gets a default here.
        if ((FileNameGenerator) builder.fileNameGenerator == null) {
            builder.fileNameGenerator = new DefaultStrategy(19);
        }
        if ((BackupStrategy) builder.backupStrategy == null) {
            DefaultPolicy policy = new DefaultPolicy(19);
            OptionsBuilder wrapper = new OptionsBuilder();
            wrapper.delegate = policy;
            builder.backupStrategy = wrapper;
        }
        if ((DefaultPrinter) builder.cleanStrategy == null) {
            builder.cleanStrategy = new DefaultPrinter(19);
        }
        // Messages go to the console printer first, then to the file printer.
        Printer[] printers = {printer, new FilePrinter(builder)};
        // A second initialization only warns; the flag is set and the logger is replaced anyway.
        if (LogFacade.initialized) {
            Platform.INSTANCE.warn("XLog is already initialized, do not initialize again");
        }
        LogFacade.initialized = true;
        LoggerConfiguration c = value.configuration;
        // A null configuration throws here, after the initialized flag has already been set.
        if (c == null) {
            throw new IllegalArgumentException("Please specify a LogConfiguration");
        }
        OptionsBuilder printerSet = new OptionsBuilder();
        printerSet.delegate = printers;
        LoggerConfiguration loggerInstance = new LoggerConfiguration();
        loggerInstance.primary = c;
        loggerInstance.secondary = printerSet;
        // The logger is published last, only after every other step has succeeded.
        LogFacade.logger = loggerInstance;
    }
}
