package action

import com.prilazo.alto.player.common.entities.Failure

/**
 * A view model's failure on its way to the screen's action handler.
 */
data class FailureAction(val failure: Failure)
