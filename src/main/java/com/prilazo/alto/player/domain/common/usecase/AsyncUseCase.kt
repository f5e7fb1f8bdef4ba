/*
 * Base for suspending use cases: execute may get a null Params and returns a failure or a value.
 */
package com.prilazo.alto.player.domain.common.usecase

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.domain.common.entities.Either

abstract class AsyncUseCase<out Type> {
    abstract suspend fun execute(param: UseCase.Params?): Either<Failure, Type>
}
