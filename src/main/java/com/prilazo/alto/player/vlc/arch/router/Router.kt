/*
 * Navigation contract that takes Route commands and can pop the back stack or go back to the root.
 * It also holds shared error messages for unknown commands and routes.
 */
package com.prilazo.alto.player.vlc.arch.router

import com.prilazo.alto.player.vlc.arch.router.command.Command

interface Router {

    fun navigate(command: Command.Route)

    fun popBackStack(): Boolean

    fun popToRoot()

    companion object {
        const val UNKNOWN_COMMAND = "Unknown command"
        const val UNKNOWN_ROUTE = "Unknown for this route"
    }
}
