package destination

import com.prilazo.alto.player.vlc.arch.router.command.Command
import com.prilazo.alto.player.vlc.arch.router.command.NavDirection

/**
 * Forward to the screen that the directions name.
 */
typealias Forward = NavDirection.Direction

/**
 * Back to the previous screen.
 */
val Back: Command = Command.Back
