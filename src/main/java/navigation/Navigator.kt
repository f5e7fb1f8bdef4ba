package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prilazo.alto.player.vlc.arch.router.Router
import com.prilazo.alto.player.vlc.arch.router.command.Command
import com.prilazo.alto.player.vlc.arch.router.command.NavDirection

/**
 * Carries out a screen's navigation commands on the navigation controller that hosts it.
 */
class Navigator(private val fragment: Fragment) {

    fun navigate(command: NavigationCommand) {
        val navController = NavHostFragment.findNavController(fragment)
        when (val destination = command.destination) {
            is NavDirection.Direction -> navController.navigate(destination.directions, destination.options)
            // With no screen left to go back to, back leaves the activity.
            Command.Back -> if (!navController.popBackStack()) fragment.requireActivity().finish()
            else -> throw IllegalArgumentException(Router.UNKNOWN_COMMAND)
        }
    }
}
