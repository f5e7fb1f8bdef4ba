/*
 * Exposes the CoroutineLauncher that implementers use to start coroutines.
 */
package com.prilazo.alto.player.vlc.arch.provider

import com.prilazo.alto.player.common.coroutine.CoroutineLauncher

interface CoroutineProvider {
    val launcher: CoroutineLauncher
}
