/*
 * Binds the local data sources as Koin singletons, each created on first request and then reused.
 */
package com.prilazo.alto.player.vlc.di

import com.prilazo.alto.player.data.local.entities.device.dao.DeviceDao
import com.prilazo.alto.player.data.local.source.configuration.ConfigurationSource
import com.prilazo.alto.player.data.local.source.configuration.ImplConfigurationSource
import com.prilazo.alto.player.data.local.source.extra.ImplMediaDataSource
import com.prilazo.alto.player.data.local.source.extra.MediaDataSource
import org.koin.dsl.module

val local = module {
    single<MediaDataSource> {
        ImplMediaDataSource()
    }
    single<ConfigurationSource> {
        // DeviceDao is looked up in the container, so a module that declares it, such as storage,
        // must also be loaded, or this lookup fails.
        ImplConfigurationSource(dao = get<DeviceDao>())
    }
}
