/*
 * Repository contract that streams media data or failures through a shared flow and accepts extra
 * media data through a suspending setter.
 */
package com.prilazo.alto.player.domain.repository

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.common.repository.Repository
import com.prilazo.alto.player.domain.entities.extra.MediaExtraEntity
import kotlinx.coroutines.flow.SharedFlow

interface MediaDataRepository : Repository {
	fun subscribeData(): SharedFlow<Either<Failure, MultimediaData>>
	/**
	 * A success may still hold a null URL, so callers must check both cases.
	 */
	fun getMediaControlUrl(): Either<Failure, String?>

	suspend fun setMediaExtraData(data: MediaExtraEntity)
}
