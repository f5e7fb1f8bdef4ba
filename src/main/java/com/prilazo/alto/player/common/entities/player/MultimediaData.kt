package com.prilazo.alto.player.common.entities.player

/**
 * What the player shows: a channel playlist or one video URL.
 */
sealed class MultimediaData {
    /**
     * Основная информация исходя из которой отображается канал для заданного режима
     */
    data class Playlist(val channel: TVProgram) : MultimediaData()

    /**
     * Ссылка на конкретное видео
     */
    data class Video(val url: String) : MultimediaData()
}

/** The player screen's names for the two kinds of media data. */
typealias VideoMedia = MultimediaData.Video
typealias StreamMedia = MultimediaData.Playlist
