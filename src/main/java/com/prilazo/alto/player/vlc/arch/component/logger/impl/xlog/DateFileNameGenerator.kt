/*
 * Builds hourly log file names for the file printer. Each name is the prefix followed by the
 * timestamp as year-month-day-hour in the device's default time zone, so a log at 14:05 goes to a
 * file ending "-14" and one at 15:00 starts a new file.
 */
package com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Names log files for the file printer from the log timestamp, after the prefix below.
 */
class DateFileNameGenerator : FileNameGenerator {

    private val prefix = "VLC_"

    /**
     * SimpleDateFormat is not thread-safe, so each logging thread gets its own instance.
     */
    private val localDateFormat = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd-HH", Locale.US)
        }
    }

    /**
     * Returning true makes the file printer ask for a name again on each log, so files roll over
     * every hour.
     */
    override fun isFileNameChangeable(): Boolean {
        return true
    }

    override fun generateFileName(logLevel: Int, timestamp: Long): String {
        val dateFormat = localDateFormat.get()
        // The time zone is set again on every call so that a change to the device default takes
        // effect even on a cached formatter.
        dateFormat.timeZone = TimeZone.getDefault()
        return prefix + dateFormat.format(Date(timestamp))
    }
}
