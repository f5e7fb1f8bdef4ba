/*
 * Flags a position as stuck when calculate receives the same value too many times in a row; any
 * different value resets the count.
 */
package com.prilazo.alto.player.vlc.lib.impl

import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger

class StuckCalculator(
    private val logger: Logger? = null
) {
    private var positionCounter = 0
    private var position = -1f

    var isStuck = false
        private set

    fun calculate(value: Float) {
        if (value != position) {
            resetStuckCounter(value)
        } else {
            // The counter reaches 21 after 21 repeats, so isStuck first becomes true on the 22nd
            // repeat. The early return keeps it true and stops the counter from growing.
            if (positionCounter > STUCK_POSITION_COUNTER) {
                logger?.log(Level.Error, "Stuck: ")
                isStuck = true
                return
            }
            positionCounter++
        }
        isStuck = false
    }

    private fun resetStuckCounter(pos: Float = -1f) {
        positionCounter = 0
        position = pos
        isStuck = false
    }

    /**
     * Position goes back to -1, so the next value restarts counting.
     */
    fun resetCalculation() {
        resetStuckCounter()
    }

    companion object {
        const val STUCK_POSITION_COUNTER = 20
    }
}
