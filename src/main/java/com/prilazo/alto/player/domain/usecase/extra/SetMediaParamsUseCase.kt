package com.prilazo.alto.player.domain.usecase.extra

import result.Failure
import result.Success
import usecase.UseCase
import model.MediaParams
import errors.DomainError
import iptv.ChannelLoader

class SetMediaParamsUseCase(
    val repository: ChannelLoader,
) : UseCase<MediaParams, Unit>() {
    /**
     * Any exception from load becomes Failure(DomainError), losing the cause; Success only after
     * load returns.
     */
    override suspend fun execute(params: MediaParams) =
        try {
            repository.load(
                (params as? MediaParams ?: throw IllegalArgumentException()).channel,
            )
            Success(Unit)
        } catch (e: Exception) {
            Failure(DomainError)
        }
}
