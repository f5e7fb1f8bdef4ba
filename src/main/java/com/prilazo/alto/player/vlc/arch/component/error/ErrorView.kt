/*
 * Supplies an optional view for anchoring on-screen error messages.
 */
package com.prilazo.alto.player.vlc.arch.component.error

import android.view.View

interface ErrorView {
    val anchorView: View?
}
