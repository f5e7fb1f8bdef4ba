package com.prilazo.alto.player.domain.common.usecase

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.domain.common.entities.Either

abstract class UseCase<out Type> {
    abstract fun execute(param: Params): Either<Failure, Type>

    /**
     * The input of a use case; a use case that needs none takes a plain Params().
     */
    open class Params
}
