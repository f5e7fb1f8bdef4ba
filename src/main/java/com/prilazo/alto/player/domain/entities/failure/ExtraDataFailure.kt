/*
 * Single shared feature failure instance that carries no data of its own.
 */
package com.prilazo.alto.player.domain.entities.failure

import com.prilazo.alto.player.common.entities.Failure

object ExtraDataFailure : Failure.FeatureFailure()
