/*
 * Carries a MediaExtraEntity as the parameters passed into a use case.
 */
package com.prilazo.alto.player.domain.entities.extra

import com.prilazo.alto.player.domain.common.usecase.UseCase

data class PlayerParam(
	val data: MediaExtraEntity
) : UseCase.Params()
