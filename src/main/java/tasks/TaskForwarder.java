/*
 * Connects a finished task to a target TaskImpl. On completion it posts a TaggedRunnable to its
 * executor, choosing the tag by mode. Its success, failure and cancel callbacks copy that outcome
 * onto completionSource.
 */
package tasks;

import java.util.concurrent.Executor;

import runnables.TaggedRunnable;

/**
 * Forwards completion state from a task to a completion source.
 */
public final class TaskForwarder implements TaskCompletionListener, SuccessListener, FailureListener, CancelListener {

    public final Executor executor;
    public final TaskContinuation delegate;
    public final TaskImpl completionSource;

    /**
     * Selects the runnable tag: 0 gives tag 19 and any other value gives tag 20.
     */
    public final int mode;
    public TaskForwarder(final Executor executor, final TaskContinuation delegate, final TaskImpl completionSource, int n) {
        this.mode = n;
        this.executor = executor;
        this.delegate = delegate;
        this.completionSource = completionSource;
    }

    @Override
    public void onTaskCompleted(TaskImpl task) {
        switch (mode) {
            case 0:
                // The work is posted to the executor rather than run on the thread that completed
                // the task.
                executor.execute(new TaggedRunnable(this, task, 19, false));
                break;
            default:
                executor.execute(new TaggedRunnable(this, task, 20, false));
        }
    }

    @Override
    public void onCancel() {
        completionSource.setCanceled();
    }

    @Override
    public void onSuccess(Object o) {
        completionSource.setResult(o);
    }

    @Override
    public void onFailure(Exception e) {
        completionSource.setException(e);
    }
}
