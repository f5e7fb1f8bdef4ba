/*
 * Turns Logger calls into XLog calls. A log call is first checked against its configuration, then
 * a null message is replaced, and then the level decides which XLog method is used.
 */
package com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog

import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.common.logger.configuration.LoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.configuration.AndroidLoggerConfiguration
import com.elvishew.xlog.XLog

/**
 * Routes Logger calls to the XLog facade, tagged with the class name, so XLog must be set up
 * first (LoggerInitializer).
 */
class XLogger(
    override val configuration: LoggerConfiguration = AndroidLoggerConfiguration()
) : Logger {

    /**
     * Uses the configuration passed in, not the configuration property, for both the enabled check
     * and the tag. Callers can therefore silence or retag a single call.
     */
    override fun log(
        level: Level,
        message: String?,
        throwable: Throwable?,
        configuration: LoggerConfiguration
    ) {
        // A disabled configuration drops the entry before any XLog call is made.
        if (!configuration.isEnabled) return

        // XLog receives a non-null message, so a null message is logged as "Empty".
        val outputMessage: String = message ?: EMPTY_MESSAGE

        // Each Level maps to the XLog method of the same severity. Which messages are finally
        // printed then depends on the level threshold set in XLog's configuration.
        when (level) {
            Level.Debug -> d(outputMessage, throwable, configuration)
            Level.Info -> i(outputMessage, throwable, configuration)
            Level.Warning -> w(outputMessage, throwable, configuration)
            Level.Error -> e(outputMessage, throwable, configuration)
        }
    }

    private fun d(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        // The tag is set per call from the configuration's class name, so each entry is labelled
        // with its caller's class instead of the global tag.
        XLog.tag(configuration.className).d(message, exception)
    }

    private fun i(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        XLog.tag(configuration.className).i(message, exception)
    }

    private fun w(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        XLog.tag(configuration.className).w(message, exception)
    }

    private fun e(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        XLog.tag(configuration.className).e(message, exception)
    }

    companion object {
        private const val EMPTY_MESSAGE = "Empty"
    }
}
