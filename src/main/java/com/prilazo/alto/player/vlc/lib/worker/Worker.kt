package com.prilazo.alto.player.vlc.lib.worker

/**
 * Implemented by the workers and, through TimerTask, the timers. Starting restarts pending
 * work, and stopping cancels it.
 */
interface Worker {
  fun startWorker()
  fun stopWorker()
}
