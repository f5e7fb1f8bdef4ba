package com.prilazo.alto.player.common.entities.player

/**
 * Провайдерт информации о канале для плеера
 */
interface ChannelInfo {
    /**
     * Наименование канала
     */
    val name: String

    /**
     * идентификатор канала
     */
    val id: String

    /**
     * Логотип канала
     */
    val logoUrl: String

    /**
     * Ссылка на видео трансляцю
     */
    val url: String

    /**
     * Признак, является ли канал приложением или нет
     */
    fun isApp(): Boolean

    /**
     * Флаг, указывающий на то, что канал был выбран пользователем
     */
    var isSelect: Boolean
}
