/*
 * Logger configuration that works out its class name once, at construction, and makes changed
 * copies by calling its own constructor.
 */
package com.prilazo.alto.player.common.logger.configuration.impl

import com.prilazo.alto.player.common.logger.configuration.BaseLoggerConfiguration

class DefaultLoggerConfiguration(
        className: Any? = null,
        override val isEnabled: Boolean = true
) : BaseLoggerConfiguration() {
    override val className: String

    init {
        // With no name given, the object itself is named, giving DefaultLoggerConfiguration.
        this.className = getClassName(className ?: this)
    }

    override fun copy(className: Any, isEnabled: Boolean) = DefaultLoggerConfiguration(
            className = className,
            isEnabled = isEnabled
    )
}
