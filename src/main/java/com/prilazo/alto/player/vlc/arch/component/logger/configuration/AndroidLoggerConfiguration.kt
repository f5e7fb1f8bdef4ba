/*
 * Logger configuration whose tag is computed once at construction and prefixed with "AltoVLC",
 * taken from a given object or from the configuration itself.
 */
package com.prilazo.alto.player.vlc.arch.component.logger.configuration

import com.prilazo.alto.player.common.logger.configuration.BaseLoggerConfiguration

internal class AndroidLoggerConfiguration(
    className: Any? = null,
    override val isEnabled: Boolean = true
) : BaseLoggerConfiguration() {
    /**
     * Fixed at construction; with no object given, this configuration instance is the tag source.
     */
    private val resolvedClassName = getClassName(className ?: this)

    override val className: String
        get() = resolvedClassName

    /**
     * Builds a new instance, so the tag is recomputed from the new object.
     */
    override fun copy(className: Any, isEnabled: Boolean): AndroidLoggerConfiguration =
        AndroidLoggerConfiguration(className, isEnabled)

    override fun getClassName(any: Any): String = "AltoVLC ${super.getClassName(any)}"
}
