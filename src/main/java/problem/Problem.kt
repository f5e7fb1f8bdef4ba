package problem

import com.prilazo.alto.player.common.entities.Failure

/**
 * A feature's own failure kind.
 */
abstract class Problem : Failure.FeatureFailure()
