/*
 * Wraps a JSON string as the parameters handed to a use case.
 */
package com.prilazo.alto.player.domain.entities

import com.prilazo.alto.player.domain.common.usecase.UseCase

data class JsonParam(
	val json: String
): UseCase.Params()
