package logging;

import app.internal.context.AppContext;
import app.internal.environment.EnvironmentProvider;
import app.internal.intrinsics.Intrinsics;
import app.internal.logdefaults.DefaultFormatter;
import app.internal.logdefaults.DefaultPrinter;
import app.internal.logdefaults.DefaultStrategy;
import app.internal.platform.Platform;
import app.internal.support.ProviderFactory;

import android.os.Environment;

import com.components.file.FileEnvironmentDir;

import java.io.File;
import java.util.HashMap;

import logconfig.LoggerBuilder;
import logconfig.LoggerConfiguration;

/**
 * Holds the console printer, the logger configuration and the folder location that XLogSetup uses
 * for log files.
 */
public final class LogConfig {
    public final AppContext appContext;
    public final DefaultPrinter printer;
    public final LoggerConfiguration configuration;

    /**
     * The builder is new, so every formatter gets its default; only the tag and throwableFormatter
     * are carried into the configuration.
     */
    public LogConfig(AppContext appContext) {
        this.appContext = appContext;
        this.printer = new DefaultPrinter(18);
        LoggerBuilder builder = new LoggerBuilder();
        builder.tag = "VLC";
        if ((DefaultFormatter) builder.jsonFormatter == null) {
            builder.jsonFormatter = new DefaultFormatter(13);
        }
        if ((DefaultFormatter) builder.xmlFormatter == null) {
            builder.xmlFormatter = new DefaultFormatter(15);
        }
        if ((DefaultStrategy) builder.throwableFormatter == null) {
            builder.throwableFormatter = new DefaultStrategy(14);
        }
        if ((DefaultStrategy) builder.threadFormatter == null) {
            builder.threadFormatter = new DefaultStrategy(15);
        }
        if ((DefaultPrinter) builder.stackTraceFormatter == null) {
            builder.stackTraceFormatter = new DefaultPrinter(15);
        }
        if ((DefaultPrinter) builder.borderFormatter == null) {
            builder.borderFormatter = new DefaultPrinter(12);
        }
        if ((HashMap) builder.objectFormatters == null) {
            // Copies the platform defaults into a new map, so later changes to this map leave the
            // platform's map untouched.
            builder.objectFormatters = new HashMap<>(Platform.INSTANCE.defaultFormatters());
        }
        LoggerConfiguration config = new LoggerConfiguration();
        config.primary = builder.tag;
        config.secondary = (DefaultStrategy) builder.throwableFormatter;
        this.configuration = config;
        kotlin.a_2.a(new ProviderFactory(3, this));
    }

    /**
     * Returns "<Documents>/logger/VLC", creating "<Documents>/logger" when it is missing; the
     * "VLC" part itself is not created here.
     */
    public final String folderPath() {
        AppContext context = this.appContext;
        // getClass() acts as a null check on the context.
        context.getClass();
        FileEnvironmentDir dir = FileEnvironmentDir.Documents;
        ((EnvironmentProvider) context.environment).getClass();
        Intrinsics.checkNotNullParameter(dir, "environment");
        // The Documents directory is used whatever the environment provider holds.
        String absolutePath = Environment.getExternalStoragePublicDirectory(dir.directoryType).getAbsolutePath();
        String separator = File.separator;
        String s = absolutePath + separator + "logger";
        File file = new File(s);
        // The result of mkdirs is ignored, so a directory that cannot be created is not reported
        // here.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + separator + "VLC";
    }
}
