/*
 * Contract for reading the stored device settings as one entity.
 */
package com.prilazo.alto.player.data.local.entities.device.dao

import com.prilazo.alto.player.data.local.entities.device.SharedDeviceEntity

interface DeviceDao {
    fun select(): SharedDeviceEntity
}
