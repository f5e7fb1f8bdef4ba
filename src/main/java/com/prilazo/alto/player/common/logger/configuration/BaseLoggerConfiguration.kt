package com.prilazo.alto.player.common.logger.configuration

abstract class BaseLoggerConfiguration: LoggerConfiguration {

    /**
     * Get target class name.
     * Если на вход была передана строка, то она возвращается как есть,
     * Если был передан объект, то берётся имя его класса:
     * символы после последней точки и до последнего $ (если он есть).
     */
    protected open fun getClassName(target: Any): String = if (target is String)
        target
    else {
        val qualifiedName = target.javaClass.name
        // With no dot lastIndexOf gives -1, so start is 0 and the check below never fires.
        val start = qualifiedName.lastIndexOf(".") + 1
        var className = qualifiedName.substring(if (start < 0) 0 else start)
        // if is nested class
        val dollar = className.lastIndexOf("$")

        // com.x.Outer$Inner gives Outer; a $ at index 0 is kept.
        if (dollar > 0) {
            className = className.substring(0, dollar)
        }

        className
    }
}
