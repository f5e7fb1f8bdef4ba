package controller

import com.prilazo.alto.player.lib.MediaPlayerController
import com.prilazo.alto.player.lib.data.Command

/**
 * The player as the web controls see it: its info and the commands the page sends.
 */
interface PlayerController : MediaPlayerController {
    fun dispatch(command: Command) = call(command)
}
