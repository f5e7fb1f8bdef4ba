package com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog

import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.common.logger.configuration.LoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.configuration.AndroidLoggerConfiguration
import com.elvishew.xlog.XLog

/**
 * Routes Logger calls to the XLog facade, so XLoggerInitializer.init must run first.
 */
class XLogger(
    override val configuration: LoggerConfiguration = AndroidLoggerConfiguration()
) : Logger {

    override fun log(
        level: Level,
        message: String?,
        throwable: Throwable?,
        configuration: LoggerConfiguration
    ) {
        // Checks the configuration passed to this call, not the one given to the constructor.
        if (!configuration.isEnabled) return

        // A null message is logged as "Empty" so printers always get text.
        val outputMessage: String = message ?: EMPTY_MESSAGE

        when (level) {
            Level.Debug -> d(outputMessage, throwable)
            Level.Info -> i(outputMessage, throwable)
            Level.Warning -> w(outputMessage, throwable)
            Level.Error -> e(outputMessage, throwable)
        }
    }

    private fun d(message: String, exception: Throwable?) {
        XLog.d(message, exception)
    }

    private fun i(message: String, exception: Throwable?) {
        XLog.i(message, exception)
    }

    private fun w(message: String, exception: Throwable?) {
        XLog.w(message, exception)
    }

    private fun e(message: String, exception: Throwable?) {
        XLog.e(message, exception)
    }

    companion object {
        private const val EMPTY_MESSAGE = "Empty"
    }
}
