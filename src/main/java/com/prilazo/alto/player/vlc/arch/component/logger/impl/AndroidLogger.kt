/*
 * Writes log entries to Android's Log, using the configuration's className as the tag. Entries are
 * dropped when the configuration passed to the call is disabled, and each Level maps to the
 * matching Log method. A null message is replaced with a fixed placeholder before writing.
 */
package com.prilazo.alto.player.vlc.arch.component.logger.impl

import android.util.Log
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.common.logger.configuration.LoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.configuration.AndroidLoggerConfiguration

internal class AndroidLogger constructor(
    configuration: LoggerConfiguration = AndroidLoggerConfiguration()
) : Logger {

    /**
     * Held for callers; log itself reads only the configuration passed to it.
     */
    override val configuration: LoggerConfiguration = configuration

    override fun log(
        level: Level,
        message: String?,
        throwable: Throwable?,
        configuration: LoggerConfiguration
    ) {
        // The check uses the per-call configuration, not the instance one, so a disabled copy
        // silences just that call.
        if (configuration.isEnabled) {
            // Log methods need a non-null message, so null becomes "Empty".
            val logMessage = message ?: EMPTY_MESSAGE
            // Only these four levels are matched; the throwable is forwarded unchanged to each.
            when (level) {
                Level.Debug -> d(logMessage, throwable, configuration)
                Level.Info -> i(logMessage, throwable, configuration)
                Level.Warning -> w(logMessage, throwable, configuration)
                Level.Error -> e(logMessage, throwable, configuration)
            }
        }
    }

    private fun d(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        // A null exception logs only the message.
        Log.d(configuration.className, message, exception)
    }

    private fun i(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.i(configuration.className, message, exception)
    }

    private fun w(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.w(configuration.className, message, exception)
    }

    private fun e(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.e(configuration.className, message, exception)
    }

    companion object {
        /**
         * Placeholder text written when the message is null.
         */
        private const val EMPTY_MESSAGE: String = "Empty"
    }
}
