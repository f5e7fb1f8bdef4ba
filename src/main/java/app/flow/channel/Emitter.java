/*
 * Declares one suspending emit call taking a value and a continuation.
 */
package app.flow.channel;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object value, Continuation continuation);
}
