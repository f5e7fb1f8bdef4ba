/*
 * Builds XLogger instances, either from a ready configuration or from an object that becomes the
 * tag source through AndroidLoggerConfiguration.
 */
package com.prilazo.alto.player.vlc.arch.component.logger

import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.common.logger.configuration.LoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.configuration.AndroidLoggerConfiguration
import com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog.XLogger

internal object LoggerFactory {
    fun getLogger(
        configuration: LoggerConfiguration = AndroidLoggerConfiguration()
    ): Logger {
        return XLogger(configuration)
    }

    /**
     * The given object, this factory by default, is passed to AndroidLoggerConfiguration to derive
     * the tag.
     */
    fun getLogger(
        className: Any = this
    ): Logger {
        return XLogger(AndroidLoggerConfiguration(className))
    }
}
