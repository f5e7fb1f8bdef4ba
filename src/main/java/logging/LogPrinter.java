/*
 * Adapts the Logger interface onto LogFacade's logger. Each message is prefixed with the caller's
 * class name, and each of the four levels is mapped to an Android priority. A null message is
 * replaced by "No message", and a level equal to none of the four raises
 * NoWhenBranchMatchedException. Each branch checks that the facade is initialized before writing.
 */
package logging;

import app.internal.facade.LogFacade;
import app.internal.intrinsics.Intrinsics;
import app.internal.reflect.LoggerKt;

import kotlin.NoWhenBranchMatchedException;

import levels.Level;

import loggers.LogLevel;
import loggers.Logger;

public final class LogPrinter implements Logger {
    public static final LogPrinter INSTANCE = new LogPrinter();

    @Override
    public final void println(Object className, Level level, String s, Throwable e) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(level, "level");
        // Example: if classNameOf returns "Player" and s is null, the text passed on is "Player No
        // message".
        String s1 = LoggerKt.classNameOf(className) + " " + (s == null ? "No message" : s);
        // Android log priorities: 3 debug, 4 info, 5 warn, 6 error
        if (level.equals(LogLevel.DEBUG)) {
            LogFacade.assertInitialized();
            LogFacade.logger.println(3, s1, e);
        } else if (level.equals(LogLevel.INFO)) {
            LogFacade.assertInitialized();
            LogFacade.logger.println(4, s1, e);
        } else if (level.equals(LogLevel.WARNING)) {
            LogFacade.assertInitialized();
            LogFacade.logger.println(5, s1, e);
        } else {
            if (!level.equals(LogLevel.ERROR)) {
                throw new NoWhenBranchMatchedException();
            }
            LogFacade.assertInitialized();
            LogFacade.logger.println(6, s1, e);
        }
    }
}
