/*
 * Callback for a key press that receives both the key code and the full KeyEvent.
 */
package com.prilazo.alto.player.vlc.component.keyevent

import android.view.KeyEvent

interface DispatchKeyEvent {

    fun onKeyPressed(keyCode: Int, event: KeyEvent)
}
