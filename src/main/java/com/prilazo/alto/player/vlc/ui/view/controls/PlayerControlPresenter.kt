/*
 * Receives the player's control button presses, one method per button.
 */
package com.prilazo.alto.player.vlc.ui.view.controls

interface PlayerControlPresenter {
    fun onNextPressed()
    fun onPrevPressed()
    fun onVolumeUpPressed()
    fun onVolumeDownPressed()
    fun onHomePressed()
}
