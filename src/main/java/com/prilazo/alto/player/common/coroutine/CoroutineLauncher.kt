/*
 * Abstraction for starting a coroutine block, optionally under supervision, returning its Job.
 */
package com.prilazo.alto.player.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CoroutineLauncher {
    fun launch(
        supervisor: Boolean = true,
        block: suspend CoroutineScope.() -> Unit,
    ): Job
}
