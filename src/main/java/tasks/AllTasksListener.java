/*
 * Aggregates the outcomes of a known number of tasks into one TaskImpl. Each callback bumps its
 * counter under a shared lock and then checks whether the counters add up to taskCount. At that
 * point, any failure completes the source with an ExecutionException. Otherwise any cancellation
 * cancels it, and if neither happened it succeeds with null.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements SuccessListener, FailureListener, CancelListener {
    public final Object lock = new Object();
    /**
     * Must match the number of tasks reporting here; if fewer callbacks arrive, the source is
     * never completed.
     */
    public final int taskCount;
    public final TaskImpl completionSource;

    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception exception;
    public boolean canceled;

    public AllTasksListener(int taskCount, TaskImpl completionSource) {
        this.taskCount = taskCount;
        this.completionSource = completionSource;
    }

    public final void checkCompletion() {
        // Runs only under lock. Example: with taskCount 3, two successes plus one cancel reach 3
        // and complete the source as canceled.
        if (successCount + failureCount + cancelCount != taskCount) {
            return;
        }

        // A failure wins over cancellation, even if cancels also occurred.
        if (exception != null) {
            // the last recorded failure becomes the cause
            completionSource.setException(new ExecutionException(failureCount + " out of " + taskCount + " underlying tasks failed", exception));
        } else if (canceled) {
            completionSource.setCanceled();
        } else {
            completionSource.setResult(null);
        }
    }

    @Override
    public void onCancel() {
        synchronized (lock) {
            cancelCount++;
            canceled = true;
            checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            failureCount++;
            exception = e;
            checkCompletion();
        }
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }
}
