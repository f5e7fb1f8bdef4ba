/*
 * Binds the media data repository interface to its implementation as one shared instance.
 */
package com.prilazo.alto.player.vlc.di

import com.prilazo.alto.player.data.local.source.configuration.ConfigurationSource
import com.prilazo.alto.player.data.local.source.extra.MediaDataSource
import com.prilazo.alto.player.data.repository.ImplMediaDataRepository
import com.prilazo.alto.player.domain.repository.MediaDataRepository
import org.koin.dsl.module

val repositories = module {
    // Koin builds this once per container, at first request, and fails then if either source has
    // no definition in a loaded module.
    single<MediaDataRepository> {
        ImplMediaDataRepository(
            mediaDataSource = get<MediaDataSource>(),
            configurationSource = get<ConfigurationSource>()
        )
    }
}
