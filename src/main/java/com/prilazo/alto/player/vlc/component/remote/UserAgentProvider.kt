/*
 * Builds a User-Agent string once per instance from fixed values and the device's manufacturer,
 * model and Android release.
 */
package com.prilazo.alto.player.vlc.component.remote

import android.os.Build

class UserAgentProvider {

    companion object {
        private const val PATTERN = "VLC/%s/%s (Device: %s %s; Android %s)"
    }

    /**
     * For example, this gives "VLC/1.4.5/145 (Device: maker model; Android release)", with the
     * device's own values filled in.
     */
    val userAgent: String = String.format(
        PATTERN,
        "1.4.5",
        145,
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.RELEASE
    )
}
