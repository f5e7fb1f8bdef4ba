/*
 * Stores the data carried by a PlayerParam through the media data repository and wraps the outcome
 * in an Either, so callers branch on Left or Right instead of catching exceptions.
 */
package com.prilazo.alto.player.domain.usecase.extra

import com.prilazo.alto.player.domain.entities.failure.ExtraDataFailure
import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.common.usecase.AsyncUseCase
import com.prilazo.alto.player.domain.entities.extra.PlayerParam
import com.prilazo.alto.player.domain.common.entities.OperationStatus
import com.prilazo.alto.player.domain.common.usecase.UseCase
import com.prilazo.alto.player.domain.repository.MediaDataRepository

class SetMediaParamsUseCase(
    val repository: MediaDataRepository,
) : AsyncUseCase<OperationStatus>() {
    /**
     * Any exception from setting the extras becomes Left(ExtraDataFailure), losing the cause; Right
     * only after they are set.
     */
    override suspend fun execute(param: UseCase.Params?) =
        try {
            // A null or non-PlayerParam param throws here before the repository is touched, and
            // the catch below turns that into the same Left(ExtraDataFailure) as a repository
            // failure.
            repository.setMediaExtraData(
                (param as? PlayerParam ?: throw IllegalArgumentException()).data,
            )
            Either.Right(OperationStatus)
        } catch (e: Exception) {
            Either.Left(ExtraDataFailure)
        }
}
