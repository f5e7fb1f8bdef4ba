/*
 * Use case that hands out the repository's shared flow of media data or failures and adds no logic
 * of its own.
 */
package com.prilazo.alto.player.domain.usecase.extra

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.common.usecase.SubscribeUseCase
import com.prilazo.alto.player.domain.common.usecase.UseCase
import com.prilazo.alto.player.domain.repository.MediaDataRepository
import kotlinx.coroutines.flow.SharedFlow

class SubscribeMediaDataUseCase(
	private val repository: MediaDataRepository
) : SubscribeUseCase<MultimediaData>() {
	/**
	 * The param is ignored, so each call returns whatever flow the repository gives back.
	 */
	override fun execute(param: UseCase.Params): SharedFlow<Either<Failure, MultimediaData>> =
		repository.subscribeData()
}
