package com.prilazo.alto.player.vlc.arch.component.error

import android.view.View

internal interface ErrorView {
    /**
     * Snackbar anchor; null suppresses the snackbar but the warning still gets logged.
     */
    val anchorView: View?
}
