/*
 * Calls execute on each tick of a timer that fires immediately (DELAY 0) and then every INTERVAL
 * (1) second. The count passed in rises by one per tick.
 */
package com.prilazo.alto.player.vlc.lib.worker

import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.lib.timer.CoroutineTimerTask
import com.prilazo.alto.player.vlc.lib.timer.TimerTask
import kotlin.time.Duration.Companion.seconds

internal class CountDownWorker(
    private val logger: Logger? = null,
    private val coroutineLauncher: CoroutineLauncher,
    private val execute: suspend (currentCount: Long) -> Unit
) : Worker {
    private var timer: TimerTask? = null
    /**
     * The count is reset only by stopWorker. Restarting without stopping continues the sequence:
     * after ticks 1 to 3, a restart passes 4 next.
     */
    private var currentCount: Long = 0

    override fun startWorker() {
        timer?.stopWorker()
        timer = CoroutineTimerTask(
            delay = DELAY.seconds,
            interval = INTERVAL.seconds,
            logger = logger,
            coroutineLauncher = coroutineLauncher,
            execute = {
                currentCount++
                execute(currentCount)
            }
        ).also { it.startWorker() }
    }

    override fun stopWorker() {
        currentCount = 0L
        timer?.stopWorker()
        timer = null
    }

    companion object {
        const val DELAY = 0L
        const val INTERVAL = 1L
    }
}
