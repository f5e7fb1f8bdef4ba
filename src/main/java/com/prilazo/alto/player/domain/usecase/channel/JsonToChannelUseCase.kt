/*
 * Turns launcher JSON text into the Channel model and reports failures as values instead of
 * throwing them.
 */
package com.prilazo.alto.player.domain.usecase.channel

import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.common.usecase.UseCase
import com.prilazo.alto.player.domain.entities.JsonParam
import com.prilazo.alto.player.domain.entities.failure.ChannelParseFailure
import com.prilazo.alto.player.domain.entities.iptv.Channel
import kotlinx.serialization.json.Json

/**
 * Decodes a JsonParam's text into a Channel; text that does not decode gives ChannelParseFailure.
 */
class JsonToChannelUseCase : UseCase<Channel>() {
    override fun execute(param: Params) =
        try {
            // The cast requires a JsonParam. Any other Params throws ClassCastException inside the
            // try, so it also becomes ChannelParseFailure. Default Json settings apply, so an
            // undeclared key fails decoding.
            Either.Right(Json.decodeFromString<Channel>((param as JsonParam).json))
        } catch (e: Exception) {
            Either.Left(ChannelParseFailure(e))
        }
}
