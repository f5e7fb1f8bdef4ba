/*
 * Supplies the URL of the control player page.
 */
package com.prilazo.alto.player.data.local.source.configuration

import com.prilazo.alto.player.domain.source.Source

interface ConfigurationSource : Source {
    fun getControlPlayerUrl(): String
}
