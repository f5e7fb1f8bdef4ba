package com.prilazo.alto.player.vlc.component.keyevent

/**
 * Registry of key listeners, which can only be added or removed.
 */
interface KeyEventDispatcher {

    fun addEvent(listener: DispatchKeyEvent)

    fun removeEvent(listener: DispatchKeyEvent)
}
