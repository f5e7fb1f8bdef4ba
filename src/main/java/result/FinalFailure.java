/*
 * Result variant holding the terminal Throwable of a failure; unlike Failure, the constructor
 * rejects a null exception.
 */
package result;

import app.internal.intrinsics.Intrinsics;

public final class FinalFailure extends Result {
    public final Throwable exception;

    public FinalFailure(Throwable finalException) {
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }
}
