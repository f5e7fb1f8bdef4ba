/*
 * Holds the device settings row in memory, where "-1" in any field means not set. getValues turns
 * it into a column-to-value map for insert or update and leaves out the unset fields.
 */
package com.prilazo.alto.player.data.local.entities.device

import com.prilazo.alto.player.data.local.common.SharedEntity

data class SharedDeviceEntity(
    override val id: Long = DeviceInfo.DEFAULT_ID,
    var url: String = "-1",
    var fota: String = "-1",
    var token: String = "-1",
    var playerUrl: String = "-1",
    var uuid: String = "-1",
) : SharedEntity(DeviceInfo(), id) {

    /**
     * The id is always included, so SharedDeviceEntity(uuid = "abc") yields {_id=1, uuid=abc}.
     */
    override fun getValues() = mutableMapOf<String, Any>(
        DeviceInfo.COLUMN_ID to id
    ).apply {
        if (this@SharedDeviceEntity.isNotIgnored(url))
            this[DeviceInfo.COLUMN_BASE_URL] = url
        if (this@SharedDeviceEntity.isNotIgnored(fota))
            this[DeviceInfo.COLUMN_FOTA_URL] = fota
        if (this@SharedDeviceEntity.isNotIgnored(playerUrl))
            this[DeviceInfo.COLUMN_PLAYER_URL] = playerUrl
        if (this@SharedDeviceEntity.isNotIgnored(token))
            this[DeviceInfo.COLUMN_TOKEN] = token
        if (this@SharedDeviceEntity.isNotIgnored(uuid))
            this[DeviceInfo.COLUMN_UUID] = uuid
    }
}
