package app.flow.channel

/**
 * Suspending handler that is invoked with an [Emitter].
 */
fun interface SuspendHandler {
    /**
     * Handles the given emitter.
     * @param emitter The emitter passed to the handler.
     * @return The result of the handling.
     */
    suspend fun process(emitter: Emitter): Any
}
