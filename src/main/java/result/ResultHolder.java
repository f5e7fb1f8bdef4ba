/*
 * Wraps a single Result as a ResultWrapper, storing it unchanged.
 */
package result;

public final class ResultHolder extends ResultWrapper {
    public final Result result;

    public ResultHolder(Result result) {
        this.result = result;
    }
}
