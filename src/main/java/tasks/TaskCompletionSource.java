package tasks;

import callbacks.TaggedCallback;

import checks.NullChecks;

import dispatch.DefaultExecutor;

/**
 * Представляет источник завершения для управления {@link TaskImpl}.
 */
public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    /**
     * Создает источник завершения.
     *
     */
    public TaskCompletionSource() {
    }

    /**
     * Создает источник завершения, который слушает задачу из {@code token}.
     *
     * @param token держатель задачи, к которой подключается слушатель.
     */
    public TaskCompletionSource(TaggedCallback token) {
        // The listener wraps this source in two nested callbacks before it is attached to the
        // token's task.
        TaggedCallback cancelled = new TaggedCallback(24, this);

        cancelled = new TaggedCallback(21, cancelled);

        // The listener is attached with the shared Tasks.registry executor.
        DefaultExecutor registration = Tasks.registry;
        ((TaskImpl) token.payload).addListener(registration, cancelled);
    }

    /**
     * Устанавливает исключение для основной задачи.
     * Ничего не делает, если задача уже завершена.
     *
     * @param e значение, которое будет ошибкой задачи.
     */
    public final void setException(Exception e) {
        TaskImpl task = this.task;
        // A null exception is rejected before the lock is taken, leaving the task untouched.
        NullChecks.checkNotNull(e, "Exception must not be null");
        synchronized (task.lock) {
            // The first completion wins, and later calls leave the stored outcome unchanged.
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = e;
        }
        // Listeners are flushed after the lock is released, so their callbacks never run while it
        // is held.
        task.listeners.flush(task);
    }

    /**
     * Устанавливает результат для основной задачи.
     *
     * @param result значение результата задачи.
     */
    public final void setResult(Object result) {
        task.trySetResult(result);
    }

}
