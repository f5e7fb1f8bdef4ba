/*
 * Stateless singleton Continuation whose context is always the empty coroutine context and whose
 * resumeWith ignores whatever result it is given, so resuming it has no effect.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final EmptyCoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return CONTEXT;
    }

    @Override
    public void resumeWith(Object result) {}
}
