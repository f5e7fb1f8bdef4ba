/*
 * Route commands that carry Jetpack Navigation targets, so Router.navigate accepts all of them.
 */
package com.prilazo.alto.player.vlc.arch.router.command

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavDirection : Command.Route() {
    /**
     * Wraps generated NavDirections with optional NavOptions; null means no options.
     */
    data class Direction(
        val directions: NavDirections,
        val options: NavOptions? = null
    ) : NavDirection()

    data class Replace(
        val directions: NavDirections,
    ) : NavDirection()

    /**
     * Goes back to a destination id. inclusive defaults to false, so that destination is not
     * popped.
     */
    data class BackTo(
        val destinationId: Int,
        val inclusive: Boolean = false,
    ) : NavDirection()

    /**
     * Targets a destination by resource id, with optional Bundle arguments.
     */
    data class ResID(
        val resID: Int,
        val args: Bundle? = null,
    ) : NavDirection()
}
