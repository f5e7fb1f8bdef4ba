package extensions

import com.prilazo.alto.player.common.logger.Logger
import logging.LogLevel
import logtools.log as logFor

/**
 * The same call as logtools.log under the name the media info reader imports.
 */
fun Logger.log(target: Any, level: LogLevel, message: String?) = logFor(target, level, message)
