/*
 * Runs a suspend action on a coroutine from a CoroutineLauncher after an initial delay. With no
 * interval it runs once; otherwise it loops, waiting the interval between runs. keepRunning is
 * checked before each run, so shutdown stops further runs, and stopWorker also cancels the job.
 * Exceptions from the action are logged and swallowed, so one failure does not end the loop.
 */
package com.prilazo.alto.player.vlc.lib.timer

import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.coroutine.impl.DefaultCoroutineLauncher
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class CoroutineTimerTask(
    private val delay: Duration = Duration.ZERO,
    private val interval: Duration? = null,
    internal val logger: Logger? = null,
    private val coroutineLauncher: CoroutineLauncher = DefaultCoroutineLauncher(
        logger,
        GlobalScope
    ),
    execute: suspend () -> Unit

) : TimerTask {

    /**
     * Only ever set to false. After shutdown, a later startWorker launches a job that exits
     * without running the action.
     */
    private val keepRunning = AtomicBoolean(true)
    /**
     * Last job launched by startWorker, which stopWorker cancels.
     */
    private var job: Job? = null
    private val tryAction: suspend () -> Unit = {
        try {
            execute.invoke()
        } catch (e: Throwable) {
            logger?.log(Level.Warning, "timer action failed: $execute", e)
        }
    }

    companion object {
        fun start(
            delay: Duration = Duration.ZERO,
            repeat: Duration? = null,
            logger: Logger? = null,
            launcher: CoroutineLauncher = DefaultCoroutineLauncher(
                logger,
                GlobalScope
            ),
            action: suspend () -> Unit
        ): CoroutineTimerTask = CoroutineTimerTask(
            delay,
            repeat,
            logger,
            launcher,
            action
        ).apply {
            // The task start returns is already running.
            startWorker()
        }
    }

    override fun startWorker() {
        job = coroutineLauncher.launch {
            delay(delay)
            if (interval == null) {
                // Checking after the delay means a shutdown during the initial delay skips the
                // action.
                if (!keepRunning.get())
                    return@launch
                tryAction()
            } else {
                while (true) {
                    if (!keepRunning.get())
                        return@launch
                    tryAction()
                    // The wait starts after the action ends, so each cycle takes the action's time
                    // plus interval.
                    delay(interval)
                }
            }
        }
    }

    /**
     * Does not interrupt anything: a running action finishes, and the loop exits at its next check
     * after the current delay.
     */
    fun shutdown() {
        keepRunning.set(false)
    }

    override fun stopWorker() {
        shutdown()
        // Cancelling interrupts a pending delay, so the job ends without waiting out the interval.
        job?.cancel("cancel() called")
    }
}
