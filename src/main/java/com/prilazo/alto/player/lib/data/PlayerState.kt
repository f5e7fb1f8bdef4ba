/*
 * Lists the player states; Error, Buffering and RetryCountDown carry data, and FeaturePlayerState
 * is abstract, so other states can subclass it.
 */
package com.prilazo.alto.player.lib.data

sealed class PlayerState {

    object Playing : PlayerState()
    object Stopped : PlayerState()

    data class Error(val exception: Throwable) : PlayerState()
    data class Buffering(val progress: Float) : PlayerState()
    abstract class FeaturePlayerState : PlayerState()
    object Idle : PlayerState()

    data class RetryCountDown(
        val current: Long,
        val maxTime: Long
    ) : PlayerState()
}
