/*
 * Runs execute once, DELAY (15) seconds after startWorker, through a CoroutineTimerTask with no
 * interval. Calling startWorker again first stops the pending timer, so the 15-second wait
 * restarts from zero.
 */
package com.prilazo.alto.player.vlc.lib.worker

import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.lib.timer.CoroutineTimerTask
import com.prilazo.alto.player.vlc.lib.timer.TimerTask
import kotlin.time.Duration.Companion.seconds

internal class BufferingWorker(
    private val logger: Logger? = null,
    private val coroutineLauncher: CoroutineLauncher,
    private val execute: suspend () -> Unit
) : Worker {
    private var timer: TimerTask? = null

    override fun startWorker() {
        timer?.stopWorker()
        timer = CoroutineTimerTask(
            delay = DELAY.seconds,
            interval = null,
            logger = logger,
            coroutineLauncher = coroutineLauncher,
            execute = execute
        ).also { it.startWorker() }
    }

    override fun stopWorker() {
        timer?.stopWorker()
        // Clearing the reference makes a later stopWorker or restart a no-op on the old timer.
        timer = null
    }

    companion object {
        const val DELAY = 15L
    }
}
