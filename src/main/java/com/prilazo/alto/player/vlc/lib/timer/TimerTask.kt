/*
 * Marks Worker implementations that run timed actions, such as CoroutineTimerTask.
 */
package com.prilazo.alto.player.vlc.lib.timer

import com.prilazo.alto.player.vlc.lib.worker.Worker

interface TimerTask : Worker
