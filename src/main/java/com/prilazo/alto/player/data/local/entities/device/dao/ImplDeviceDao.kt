/*
 * Reads the device settings row with id DEFAULT_ID through DatabaseData and maps its columns into
 * a SharedDeviceEntity, passing "-1" as each text column's default. It returns a default entity
 * when there is no cursor or no row.
 */
package com.prilazo.alto.player.data.local.entities.device.dao

import com.prilazo.alto.player.data.common.util.get
import com.prilazo.alto.player.data.local.db.DatabaseData
import com.prilazo.alto.player.data.local.entities.device.DeviceInfo
import com.prilazo.alto.player.data.local.entities.device.SharedDeviceEntity

class ImplDeviceDao(
    private val database: DatabaseData,
) : DeviceDao {
    override fun select(): SharedDeviceEntity {
        // The condition passed as rawQuery expands to "_id = 1".
        return with(
            database.select(
                rawQuery = "${DeviceInfo.COLUMN_ID} = ${DeviceInfo.DEFAULT_ID}",
                tableName = DeviceInfo.TABLE_NAME,
            )
        ) {
            // use is inline, so the returns inside it exit select directly, and the cursor is
            // still closed on both paths.
            return@with this?.use {
                // Only the first row is read, and moveToFirst is false when the result is empty.
                if (it.moveToFirst())
                    return SharedDeviceEntity(
                        id = it.get(DeviceInfo.COLUMN_ID, DeviceInfo.DEFAULT_ID),
                        url = it.get(DeviceInfo.COLUMN_BASE_URL, "-1"),
                        fota = it.get(DeviceInfo.COLUMN_FOTA_URL, "-1"),
                        token = it.get(DeviceInfo.COLUMN_TOKEN, "-1"),
                        playerUrl = it.get(DeviceInfo.COLUMN_PLAYER_URL, "-1"),
                        uuid = it.get(DeviceInfo.COLUMN_UUID, "-1"),
                    )
                return SharedDeviceEntity()
            } ?: SharedDeviceEntity()
        }
    }
}
