package com.prilazo.alto.player.data.local.source.extra

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.domain.common.entities.Either
import kotlinx.coroutines.flow.MutableSharedFlow

class ImplMediaDataSource : MediaDataSource {
    /**
     * Replays the latest value, since the player screen subscribes after the activity has set
     * the extras.
     */
    override val data = MutableSharedFlow<Either<Failure, MultimediaData>>(replay = 1)
}
