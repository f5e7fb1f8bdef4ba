/*
 * Wraps one Channel as the parameters passed into a use case.
 */
package com.prilazo.alto.player.domain.entities.iptv

import com.prilazo.alto.player.domain.common.usecase.UseCase

data class ChannelParams(
		val channel: Channel
): UseCase.Params()
