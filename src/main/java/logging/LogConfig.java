/*
 * Holds the logging settings used by the XLog setup: a console printer, an XLog configuration with
 * the tag "VLC", and the location of the log files. folderPath resolves the public Documents
 * directory and ensures a "logger" subfolder exists inside it.
 */
package logging;

import app.internal.context.AppContext;
import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;

import com.components.file.FileEnvironmentDir;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;

import java.io.File;

public final class LogConfig {
    public final AppContext appContext;
    public final Printer printer;
    public final LogConfiguration configuration;

    /**
     * The builder is new, so every formatter gets XLog's default; only the tag is set.
     */
    public LogConfig(AppContext appContext) {
        this.appContext = appContext;
        this.printer = new AndroidPrinter(true);
        this.configuration = new LogConfiguration.Builder().tag("VLC").build();
    }

    public final String folderPath() {
        AppContext context = this.appContext;
        context.getClass();
        FileEnvironmentDir dir = FileEnvironmentDir.Documents;
        context.environment.getClass();
        Intrinsics.checkNotNullParameter(dir, "environment");
        String absolutePath = Environment.getExternalStoragePublicDirectory(dir.directoryType).getAbsolutePath();
        String separator = File.separator;
        String s = absolutePath + separator + "logger";
        File file = new File(s);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example: with Documents at /storage/emulated/0/Documents the result is
        // /storage/emulated/0/Documents/logger/VLC; only the logger directory is created, not the
        // final VLC segment.
        return file.getAbsolutePath() + separator + "VLC";
    }
}
