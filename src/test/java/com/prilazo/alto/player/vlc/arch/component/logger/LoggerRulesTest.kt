/*
 * A plain JVM test, without Robolectric, of the log file names and of the tag rules in the logger
 * configurations. The default time zone is changed for the file name check and restored in
 * finally, so later tests run in the machine's own zone.
 */
package com.prilazo.alto.player.vlc.arch.component.logger

import com.prilazo.alto.player.common.logger.configuration.impl.DefaultLoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.configuration.AndroidLoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog.DateFileNameGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

class LoggerRulesTest {

    /**
     * A nested class, used to show that the tag drops the nested part and keeps the outer class's
     * simple name.
     */
    private class Nested

    @Test
    fun fileNameIsVlcPrefixAndHourInTheCurrentDefaultZone() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            val generator = DateFileNameGenerator()
            val time = 1709645400000L // 2024-03-05 13:30 UTC
            assertEquals("VLC_2024-03-05-13", generator.generateFileName(3, time))
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))
            // The same instant in GMT+05:00 is five hours later, so only the hour at the end
            // moves, from 13 to 18.
            assertEquals("VLC_2024-03-05-18", generator.generateFileName(3, time))
            assertTrue(generator.isFileNameChangeable)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun classNameTagDropsPackageAndNestedPartAndKeepsStrings() {
        assertEquals("LoggerRulesTest", DefaultLoggerConfiguration(Nested()).className)
        // A string owner is kept as given, dots included.
        assertEquals("web.Player", DefaultLoggerConfiguration("web.Player").className)
        // Without an owner, the tag falls back to the configuration's own class name.
        assertEquals("DefaultLoggerConfiguration", DefaultLoggerConfiguration().className)
        // The Android configuration puts a fixed word and a space in front of the same tag, and
        // copy with a new className keeps that prefix.
        assertEquals("AltoVLC LoggerRulesTest", AndroidLoggerConfiguration(Nested()).className)
        assertEquals("AltoVLC Player", AndroidLoggerConfiguration().copy(className = "Player").className)
    }
}
