/*
 * Declares the single entry point for reporting a failure, with an optional view.
 */
package com.prilazo.alto.player.vlc.arch.component.error

import com.prilazo.alto.player.common.entities.Failure

interface ErrorHandler {
    fun parseFailure(failure: Failure, errorView: ErrorView? = null)
}
