package logging

import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger as CommonLogger
import com.prilazo.alto.player.vlc.arch.component.logger.LoggerFactory

/**
 * The short name that the screens, the VLC controller and the JS bridge give the app's Logger:
 * it logs through the common Logger it wraps.
 */
class Logger(logger: CommonLogger) : CommonLogger by logger {
    companion object {
        /**
         * The JS bridge's form: a debug line tagged with the class name of [target]. [defaults] is
         * the compiled call's default-argument mask: the arguments after the message keep theirs.
         */
        @JvmStatic
        fun log(target: Any, message: String?, defaults: Int) =
            LoggerFactory.getLogger(className = target).log(message = message)
    }
}

/**
 * The short API's levels, each standing for the common Level of the same name.
 */
enum class LogLevel(val level: Level) {
    DEBUG(Level.Debug),
    INFO(Level.Info),
    WARNING(Level.Warning),
    ERROR(Level.Error)
}

/**
 * Logs [message] at [level] under this logger's own class-name tag.
 */
fun CommonLogger.log(level: LogLevel, message: String?) = log(level.level, message)
