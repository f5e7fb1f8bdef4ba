/*
 * Callback interface for reacting to a back-button press.
 */
package com.prilazo.alto.player.vlc.ui.view.controls

interface OnBackPressed {
    fun onBackPressed()
}
