/*
 * Feature failure that carries the exception it was built from.
 */
package com.prilazo.alto.player.domain.entities.failure

import com.prilazo.alto.player.common.entities.Failure

class ChannelParseFailure(val exception: Exception): Failure.FeatureFailure()
