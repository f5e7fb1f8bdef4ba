/*
 * One logging call whose arguments all have defaults: Debug level, no message or throwable, and
 * the logger's own configuration.
 */
package com.prilazo.alto.player.common.logger

import com.prilazo.alto.player.common.logger.configuration.LoggerConfiguration

interface Logger {

    val configuration: LoggerConfiguration

    fun log(
            level: Level = Level.Debug,
            message: String? = null,
            throwable: Throwable? = null,
            configuration : LoggerConfiguration = this.configuration
    )
}
