package tasks;

/**
 * Listener for the completion of a {@link TaskImpl}.
 *
 */
public interface OnCompleteListener {
    /**
     * Called when the given {@code task} completes.
     *
     * @param task the completed {@link TaskImpl}.
     */
     void onComplete(TaskImpl task);
}
