/*
 * Callback that receives the shared player info each time it changes.
 */
package com.prilazo.alto.player.lib

import com.prilazo.alto.player.lib.data.PlayerInfoProvider

interface MediaChangeListener {

    fun onPlayerDataChanged(playerInfoProvider: PlayerInfoProvider)
}
