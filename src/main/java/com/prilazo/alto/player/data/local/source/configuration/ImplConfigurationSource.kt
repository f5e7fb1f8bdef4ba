/*
 * Resolves the control player URL from the stored device settings and substitutes a fixed fallback
 * page when the stored value is unset ("-1") or blank.
 */
package com.prilazo.alto.player.data.local.source.configuration

import com.prilazo.alto.player.data.local.entities.device.dao.DeviceDao

class ImplConfigurationSource(private val dao: DeviceDao) :
    ConfigurationSource {

    override fun getControlPlayerUrl(): String {
        val playerControlUrl = dao.select().playerUrl
        return if (playerControlUrl != "-1" && playerControlUrl.isNotBlank())
            playerControlUrl
        else "https://player.example/react-media-player/index.html"
    }
}
