/*
 * Callback that receives the player's state changes.
 */
package com.prilazo.alto.player.lib

import com.prilazo.alto.player.lib.data.PlayerState

interface PlayerStateListener {
    fun onStateChanged(state: PlayerState)
}
