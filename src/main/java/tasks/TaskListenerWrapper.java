/*
 * Adapts one kind of task listener to task completion, with the constructor used fixing the mode.
 * Mode 0 calls a cancel listener in place when the task was canceled. Mode 1 always posts a
 * runnable. Mode 2 posts one only on failure, and mode 3 only on success. Mode 4 holds a
 * continuation and a target TaskImpl; the success, failure and cancel callbacks forward to that
 * target.
 */
package tasks;

import java.util.concurrent.Executor;

import executors.DirectExecutor;

import runnables.TaggedRunnable;

public final class TaskListenerWrapper implements TaskCompletionListener, SuccessListener, FailureListener, CancelListener {
    /**
     * Monitor guarding reads of listener; in mode 4 it instead holds the Continuation.
     */
    public final Object lock;
    public final Executor executor;
    /**
     * The wrapped callback, or the target TaskImpl in mode 4.
     */
    public final Object listener;

    /**
     * 0 means cancel, 1 complete, 2 failure, 3 success, and 4 continuation.
     */
    public final int mode;

    private final void completeTaskLifecycle(final TaskImpl task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
                // With no listener there is nothing to notify, so nothing is posted.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new TaggedRunnable(this, task, 23, false));
        }
    }

    @Override
    public final void onTaskCompleted(TaskImpl task) {
        TaggedRunnable r;
        switch (mode) {
            case 0:
                // Completions that are not canceled are ignored in this mode, and the executor is
                // never used.
                if (task.canceled) {
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    // the direct executor runs the callback in place
                    synchronized (lock) {
                        if (listener != null) {
                            ((CancelListener) listener).onCancel();
                        }
                    }
                }
                return;
            case 1:
                // Only acquires and releases the lock before posting; unlike the other modes, it
                // does not check listener for null.
                synchronized (lock) {}
                r = new TaggedRunnable(this, task, 21, false);
                executor.execute(r);
                return;
            case 2:
                // A task counts as failed here when it is neither successful nor canceled.
                if (!task.isSuccessful() && !task.canceled) {
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    r = new TaggedRunnable(this, task, 22, false);
                    executor.execute(r);
                }
                return;
            case 3:
                completeTaskLifecycle(task);
                return;
            default:
                // Reached for mode 4 and for any unexpected mode value.
                r = new TaggedRunnable(this, task, 24, false);
                executor.execute(r);
                break;
        }
    }
    public TaskListenerWrapper(DirectExecutor executor, CancelListener listener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    public TaskListenerWrapper(Executor executor, OnCompleteListener listener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    public TaskListenerWrapper(Executor executor, FailureListener listener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    public TaskListenerWrapper(Executor executor, SuccessListener listener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
    /**
     * The Continuation is stored in the lock field and the target task in listener, so no fresh
     * monitor exists in this mode.
     */
    public TaskListenerWrapper(Executor executor, Continuation continuation, TaskImpl task) {
        this.mode = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = task;
    }

    /**
     * Valid only in mode 4, where listener is a TaskImpl; in other modes the cast would throw.
     */
    @Override
    public void onCancel() {
        ((TaskImpl)listener).setCanceled();
    }

    @Override
    public void onSuccess(Object o) {
        ((TaskImpl)listener).setResult(o);
    }

    @Override
    public void onFailure(Exception e) {
        ((TaskImpl)listener).setException(e);
    }
}
