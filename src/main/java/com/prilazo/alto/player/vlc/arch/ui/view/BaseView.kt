/*
 * Contract for screens that can show a failure or a text message.
 */
package com.prilazo.alto.player.vlc.arch.ui.view

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.vlc.arch.ui.view.model.TextProvider

interface BaseView {
    fun displayError(failure: Failure)
    fun showMessage(textProvider: TextProvider)
}
