/*
 * Runs execute once, DELAY (60) seconds after startWorker. An optional CountDownWorker ticks once
 * a second during the wait. When the timer fires, the countdown is stopped, which resets its count
 * to 0, and then execute runs.
 */
package com.prilazo.alto.player.vlc.lib.worker

import com.prilazo.alto.player.common.coroutine.CoroutineLauncher
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.lib.timer.CoroutineTimerTask
import com.prilazo.alto.player.vlc.lib.timer.TimerTask
import kotlin.time.Duration.Companion.seconds

internal class RetryWorker(
    private val logger: Logger? = null,
    private val coroutineLauncher: CoroutineLauncher,
    private val execute: suspend () -> Unit,
    private val countDownTask: CountDownWorker? = null,
) : Worker {
    private var timer: TimerTask? = null
    var maxTime = DELAY

    override fun startWorker() {
        timer?.stopWorker()
        timer = CoroutineTimerTask(
            delay = DELAY.seconds,
            interval = null,
            logger = logger,
            coroutineLauncher = coroutineLauncher,
            execute = {
                countDownTask?.stopWorker()
                execute()
            }
        ).also {
            // The countdown starts together with the retry timer, so its counts track the seconds
            // elapsed toward the 60-second retry.
            countDownTask?.startWorker()
            it.startWorker()
        }
    }

    /**
     * Only the retry timer is stopped here. A running countDownTask keeps ticking until its own
     * stopWorker is called.
     */
    override fun stopWorker() {
        timer?.stopWorker()
        timer = null
    }

    companion object {
        const val DELAY = 60L
    }
}
