/*
 * Keeps registered key listeners in a public list, in the order they were added, but never calls
 * them itself.
 */
package com.prilazo.alto.player.vlc.component.keyevent

class DefaultKeyEventDispatcher : KeyEventDispatcher {

    /**
     * Duplicates are allowed. remove drops only the first equal entry, and removing an absent
     * listener is a no-op.
     */
    val listeners = arrayListOf<DispatchKeyEvent>()

    override fun addListener(listener: DispatchKeyEvent) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DispatchKeyEvent) {
        listeners.remove(listener)
    }
}
