/*
 * Exposes the repository's media control URL as an asynchronous use case; the parameter is ignored
 * and the result may be null.
 */
package com.prilazo.alto.player.domain.usecase.player

import com.prilazo.alto.player.domain.common.usecase.AsyncUseCase
import com.prilazo.alto.player.domain.common.usecase.UseCase
import com.prilazo.alto.player.domain.repository.MediaDataRepository

class GetControlUrlUseCase(
    private val repository: MediaDataRepository
) : AsyncUseCase<String?>() {

    override suspend fun execute(param: UseCase.Params?) = repository.getMediaControlUrl()
}
