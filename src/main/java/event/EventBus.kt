package event

import action.FailureAction
import com.prilazo.alto.player.vlc.arch.lifecycle.SingleLiveEvent

/**
 * Carries a view model's actions to the screen observing it; each action is delivered once.
 */
class EventBus : SingleLiveEvent<FailureAction>() {
    fun post(action: FailureAction) = send(action)
}
