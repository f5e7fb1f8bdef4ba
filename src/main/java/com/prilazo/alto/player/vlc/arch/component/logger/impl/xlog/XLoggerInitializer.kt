/*
 * Sets up the global XLog facade once. It combines a configuration with every level enabled, two
 * printers and the initializer's own file settings. One printer writes to hourly files in the log
 * folder and the other prints to the Android log. XLogger output goes nowhere until init has run.
 */
package com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2

class XLoggerInitializer {

    fun init() {
        val logFolder = LauncherFileManager.getLogFolder()
        // Integer.MIN_VALUE is below every level constant, so no entry is dropped by level. Thread
        // info and borders are added to each entry.
        val config: LogConfiguration = LogConfiguration.Builder()
            .logLevel(Integer.MIN_VALUE)
            .tag("AltoVLC")
            .enableThreadInfo()
            .enableBorder()
            .build()

        // Every entry goes to both printers. File names come from DateFileNameGenerator, and each
        // file is backed up once it reaches the size limit.
        val printers = arrayOf<Printer>(
            FilePrinter.Builder(logFolder.absolutePath)
                .fileNameGenerator(DateFileNameGenerator())
                .backupStrategy(FileSizeBackupStrategy2(BACKUP_FILE_SIZE, 0))
                .flattener(ClassicFlattener())
                .build(),
            AndroidPrinter(true)
        )

        XLog.init(config, *printers)
    }

    companion object {
        /**
         * 1024 × 1024 = 1,048,576 bytes, so files are backed up at 1 MiB.
         */
        private const val BACKUP_FILE_SIZE: Long = 1024L * 1024L
    }
}
