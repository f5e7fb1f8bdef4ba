package tasks;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Represents the continuation of an asynchronous operation.
 */
public interface Continuation {
    /**
     * Receives the previous result and returns the next task; it may throw checked errors.
     */
    TaskImpl continueWith (Object TResult)
            throws InterruptedException, ExecutionException, JSONException;
}
