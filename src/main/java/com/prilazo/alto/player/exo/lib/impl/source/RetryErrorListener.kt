/*
 * Callback receiving each load exception together with its running error count.
 */
package com.prilazo.alto.player.exo.lib.impl.source

interface RetryErrorListener {
    fun onError(exception: Exception, errorCount: Int)
}
