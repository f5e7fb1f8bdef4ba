package com.jalvivio.presentation.component.coroutines.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DefaultCoroutineLauncher(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
) {
    /**
     * coroutineScope makes the launched job finish only after every child the block starts, and
     * one failing child cancels the rest.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        // The block runs in its own child scope inside the launched coroutine
        scope.launch(context) { coroutineScope { block() } }
    }
}
