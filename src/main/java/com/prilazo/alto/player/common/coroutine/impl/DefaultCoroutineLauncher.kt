/*
 * Starts coroutines in an injected scope with one shared exception handler attached to each
 * launch. Callers choose per launch whether the block runs inside a supervisorScope, and the
 * default from CoroutineLauncher is true. Uncaught exceptions are either wrapped as
 * Failure.CoroutineException for the callback or logged at error level, and are dropped when
 * neither a callback nor a logger is given.
 */
package com.prilazo.alto.player.common.coroutine.impl

import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class DefaultCoroutineLauncher(
    private val logger: Logger? = null,
    private val scope: CoroutineScope,
    handleFailure: ((Failure) -> Unit)? = null
) : CoroutineLauncher {
    // Uncaught failures go to handleFailure when given, otherwise to the logger.
    private val errorHandler: CoroutineExceptionHandler by lazy {
        object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                if (handleFailure != null) {
                    handleFailure.invoke(Failure.CoroutineException(exception))
                } else {
                    logger?.log(Level.Error, throwable = exception)
                }
            }
        }
    }

    override fun launch(
        supervisor: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(errorHandler) {
            // Under supervisorScope, a failing child launched by block does not cancel block or
            // its siblings.
            if (supervisor) {
                supervisorScope {
                    block.invoke(this)
                }
            } else {
                block.invoke(this)
            }
        }
    }
}
