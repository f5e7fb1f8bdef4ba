package com.prilazo.alto.player.data.local.source.extra

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.source.Source
import kotlinx.coroutines.flow.MutableSharedFlow

interface MediaDataSource : Source {
    /**
     * The media data made of the launcher's extras, or the failure to make it.
     */
    val data: MutableSharedFlow<Either<Failure, MultimediaData>>
}
