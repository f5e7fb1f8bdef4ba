/*
 * Detaches a back-press callback from its dispatcher on cancel, undoing each link its registration
 * made: the callback list, any gesture in progress, its cancellables list and its enabled-change
 * hook.
 */
package app.backpress

import androidx.activity.OnBackPressedDispatcher
import backpressed.OnBackPressedCallback

internal class OnBackPressedCancellable constructor(
    val dispatcher: OnBackPressedDispatcher,
    val onBackPressedCallback: OnBackPressedCallback,
) : Cancellable {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        // A gesture already under way for this callback gets handleOnBackCancelled before the
        // dispatcher drops it.
        if (dispatcher.inProgressCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.inProgressCallback = null
        }
        onBackPressedCallback.cancellables.remove(this)
        val remove = onBackPressedCallback.enabledChangedCallback
        if (remove != null) {
            remove()
        }
        onBackPressedCallback.enabledChangedCallback = null
    }
}
