/*
 * CoroutineContext that keeps a Throwable next to a delegate and forwards get, minusKey, fold and
 * plus to that delegate unchanged. Because minusKey and plus return the delegate's own results,
 * any context derived from one of these is a plain delegate context and no longer carries the
 * cause.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class FailingFlow implements CoroutineContext {

    public final CoroutineContext delegate;
    public final Throwable cause;

    public FailingFlow(CoroutineContext delegate, Throwable cause) {
        this.delegate = delegate;
        this.cause = cause;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext upstream) {
        return delegate.plus(upstream);
    }
}
