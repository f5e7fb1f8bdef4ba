/*
 * Load error policy that never stops retrying, because the minimum retry count is Int.MAX_VALUE.
 * Each retry-delay query first reports the exception and error count to the optional listener,
 * then returns the default delay.
 */
package com.prilazo.alto.player.exo.lib.impl.source

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class RetryPolicy(private val listener: RetryErrorListener?) : DefaultLoadErrorHandlingPolicy() {
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return Int.MAX_VALUE
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        listener?.onError(
            loadErrorInfo.exception, loadErrorInfo.errorCount
        )
        return super.getRetryDelayMsFor(loadErrorInfo)
    }
}
