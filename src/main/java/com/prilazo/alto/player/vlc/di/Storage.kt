/*
 * Binds the database and its device DAO as Koin singletons, so the DAO always works on one shared
 * database instance.
 */
package com.prilazo.alto.player.vlc.di

import com.prilazo.alto.player.component.local.SharedDatabase
import com.prilazo.alto.player.data.local.db.DatabaseData
import com.prilazo.alto.player.data.local.entities.device.dao.DeviceDao
import com.prilazo.alto.player.data.local.entities.device.dao.ImplDeviceDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val storage = module {

    single<DatabaseData> {
        // androidContext() only works if Koin was started with an Android context; otherwise
        // resolving this binding fails.
        SharedDatabase(context = androidContext())
    }

    single<DeviceDao> {
        ImplDeviceDao(database = get<DatabaseData>())
    }

}
