package handler

import action.FailureAction

/**
 * Carries out the actions a screen's view model posts: a failure goes to the screen service, which
 * logs it and shows it on the host's view.
 */
class ActionHandler(private val host: ActionHost) {
    fun onAction(action: FailureAction) {
        host.screenService.parseFailure(action.failure, host)
    }
}
