package com.prilazo.alto.player.common.logger.configuration

interface LoggerConfiguration {

    /**
     * Имя расширения для которого создаётся логгер
     */
    val className: String

    /**
     * Флаг, указывающий на то, откравлять собщения в консоль или нет.
     */
    val isEnabled: Boolean

    /**
     * className accepts Any; DefaultLoggerConfiguration resolves it through getClassName.
     */
    fun copy(
            className: Any = this.className,
            isEnabled: Boolean = this.isEnabled
    ): LoggerConfiguration
}
