package logtools

import com.prilazo.alto.player.common.logger.Logger
import logging.LogLevel

/**
 * Logs [message] at [level], tagged with the class name of [target] (a string is taken as is).
 */
fun Logger.log(target: Any, level: LogLevel, message: String?, throwable: Throwable? = null) =
    log(level.level, message, throwable, configuration.copy(className = target))
