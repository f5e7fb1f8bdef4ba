package navigation

import com.prilazo.alto.player.vlc.arch.router.command.Command

/**
 * Where a screen asks to go: forward by directions, or back.
 */
data class NavigationCommand(val destination: Command)
