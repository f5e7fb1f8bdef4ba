/*
 * Describes the single-row device settings table, with its name, its id column and the SQL that
 * creates it with text columns for the URLs, token and uuid.
 */
package com.prilazo.alto.player.data.local.entities.device

import com.prilazo.alto.player.data.local.common.EntityInfo

class DeviceInfo : EntityInfo(TABLE_NAME, COLUMN_ID){
    override fun createTableQuery() =
            "CREATE TABLE $TABLE_NAME(" +
            "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$COLUMN_BASE_URL TEXT," +
            "$COLUMN_FOTA_URL TEXT," +
            "$COLUMN_PLAYER_URL TEXT," +
            "$COLUMN_TOKEN TEXT," +
            "$COLUMN_UUID TEXT)"

        companion object {
            const val TABLE_NAME = "device_settings"
            const val COLUMN_ID = "_id"
            const val COLUMN_BASE_URL = "base_url"
            const val COLUMN_FOTA_URL = "base_fota_url"
            const val COLUMN_PLAYER_URL = "base_player_url"
            const val COLUMN_TOKEN = "connect_token"
            const val COLUMN_UUID = "uuid"
            /**
             * ImplDeviceDao selects the row with this id, and SharedDeviceEntity uses it as its
             * default id, so reads and writes refer to one settings row.
             */
            const val DEFAULT_ID = 1L
        }
}
