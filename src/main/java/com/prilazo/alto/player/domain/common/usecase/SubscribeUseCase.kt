/*
 * Base for use cases that return a shared flow of failure-or-value results rather than one result.
 */
package com.prilazo.alto.player.domain.common.usecase

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.domain.common.entities.Either
import kotlinx.coroutines.flow.SharedFlow

abstract class SubscribeUseCase<out Type> {
    abstract fun execute(param: UseCase.Params): SharedFlow<Either<Failure, Type>>
}
