/*
 * Hands out the media source's shared flow as the data stream, reads the control page's URL from
 * configuration, and passes the launcher's extras to a ChannelLoader built over this repository
 * and the source.
 */
package com.prilazo.alto.player.data.repository

import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.data.local.source.configuration.ConfigurationSource
import com.prilazo.alto.player.data.local.source.extra.MediaDataSource
import com.prilazo.alto.player.domain.common.entities.Either
import com.prilazo.alto.player.domain.entities.extra.MediaExtraEntity
import com.prilazo.alto.player.domain.repository.MediaDataRepository
import iptv.ChannelLoader
import kotlinx.serialization.json.Json

class ImplMediaDataRepository(
    private val mediaDataSource: MediaDataSource,
    private val configurationSource: ConfigurationSource,
) : MediaDataRepository {
    /** ChannelLoader decodes the launcher's JSON with this and emits the result to channelState. */
    @JvmField
    val codec = Json

    @JvmField
    val channelState = mediaDataSource.data

    /**
     * Declared after codec and channelState, so both are already set when ChannelLoader receives
     * this.
     */
    private val loader = ChannelLoader(this, mediaDataSource)

    override fun subscribeData() = channelState

    /**
     * Any exception from configuration becomes a DataSourceException Left, while a null URL stays
     * Right(null).
     */
    override fun getMediaControlUrl(): Either<Failure, String?> =
        try {
            Either.Right(configurationSource.getControlPlayerUrl())
        } catch (e: Exception) {
            Either.Left(Failure.DataSourceException(e))
        }

    override suspend fun setMediaExtraData(data: MediaExtraEntity) {
        loader.load(data)
    }
}
