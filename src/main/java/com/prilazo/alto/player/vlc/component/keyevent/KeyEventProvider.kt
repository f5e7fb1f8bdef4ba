/*
 * Exposes a KeyEventDispatcher so that listeners can register for key presses.
 */
package com.prilazo.alto.player.vlc.component.keyevent

interface KeyEventProvider {

    val keyEventDispatcher: KeyEventDispatcher
}
