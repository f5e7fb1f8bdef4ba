package com.prilazo.alto.player.common.entities.player

/**
 * Channel source for Playlist mode; next and previous always return a ChannelInfo, and the has*
 * flags report whether the list continues.
 */
interface TVProgram {
    /**
     * Информация о текущем канале
     */
    val currentChannelInfo: ChannelInfo

    /**
     * Информация о клоузед каптион, если она имеется
     */
    val closedCaption: ClosedCaption?

    /**
     * Текущий режим отображения данных
     */
    val programMode: String

    /**
     * Информация о следующем канале
     */
    fun getNextChannel(): ChannelInfo

    /**
     * Иноформация о предыдущем канале
     */
    fun getPrevChannel(): ChannelInfo

    /**
     * Флаг имеется ли в очереди следующий канал в списке
     */
    fun hasNextChannel(): Boolean

    /**
     * Флаг имеется ли в очереди предыдущий канал в списке
     */
    fun hasPrevChannel(): Boolean
}
