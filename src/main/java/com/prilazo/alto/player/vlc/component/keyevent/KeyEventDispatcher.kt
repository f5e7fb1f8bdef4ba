/*
 * Registration contract for key listeners, limited to adding and removing them.
 */
package com.prilazo.alto.player.vlc.component.keyevent

interface KeyEventDispatcher {

    fun addListener(listener: DispatchKeyEvent)

    fun removeListener(listener: DispatchKeyEvent)
}
