/*
 * Holds mutable player details: the current media, the volume, and the audio, SPU and size track
 * lists with the selected indices as Ints.
 */
package com.prilazo.alto.player.lib.data

import com.prilazo.alto.player.common.entities.player.MultimediaData
import com.prilazo.alto.player.common.entities.player.TVProgram

data class PlayerInfoProvider(
    var playedMultimediaData: MultimediaData?,
    var volume: Int = 100,
    var audioTracks: List<TrackDescription> = listOf(),
    var selectedSAP: Int = 0,
    var spuTracks: List<TrackDescription> = listOf(),
    var selectedSPU: Int = 0,
    var availableSizes: List<TrackDescription> = listOf()
) {
    /**
     * Null unless the media is a Playlist; it is recomputed on every read.
     */
    val channel: TVProgram?
        get() = (playedMultimediaData as? MultimediaData.Playlist)?.channel
}
