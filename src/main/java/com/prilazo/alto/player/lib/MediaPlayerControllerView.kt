/*
 * Lets a view receive the player controller it drives.
 */
package com.prilazo.alto.player.lib

interface MediaPlayerControllerView {

    fun attachMediaPlayerController(playerController: MediaPlayerController)
}
