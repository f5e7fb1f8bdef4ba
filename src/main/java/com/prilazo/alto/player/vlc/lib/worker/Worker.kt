package com.prilazo.alto.player.vlc.lib.worker

/**
 * Sealed, so every implementation lives in this module and package. Starting restarts pending
 * work, and stopping cancels it.
 */
internal sealed interface Worker {
  fun startWorker()
  fun stopWorker()
}
