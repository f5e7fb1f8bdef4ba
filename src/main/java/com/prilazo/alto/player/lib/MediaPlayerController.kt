/*
 * Player control surface: shared info, command input and one change listener.
 */
package com.prilazo.alto.player.lib

import com.prilazo.alto.player.lib.data.Command
import com.prilazo.alto.player.lib.data.PlayerInfoProvider

interface MediaPlayerController {
    val playerInfoProvider: PlayerInfoProvider
    fun call(command: Command)
    fun attachChangeListener(listener: MediaChangeListener?)
}
