/*
 * Contract for a screen host that shows messages, reports failures, carries out navigation
 * commands and turns the loading indicator on and off.
 */
package com.prilazo.alto.player.vlc.arch.controller

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.vlc.arch.router.command.Command
import com.prilazo.alto.player.vlc.arch.ui.view.model.TextProvider

interface Controller {
    fun showMessage(message: TextProvider)

    fun handleFailure(failure: Failure)

    fun navigate(command: Command)

    fun setLoading(state: Boolean)
}
