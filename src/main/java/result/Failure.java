/*
 * Result variant holding the Throwable behind a failure; the constructor stores it without a null
 * check.
 */
package result;

public final class Failure extends Result {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
