/*
 * Registers four use cases as Koin singletons, each created once on first request. The three
 * taking MediaDataRepository resolve it from the container, so another loaded module must declare
 * it.
 */
package com.prilazo.alto.player.vlc.di

import com.prilazo.alto.player.domain.repository.MediaDataRepository
import com.prilazo.alto.player.domain.usecase.channel.JsonToChannelUseCase
import com.prilazo.alto.player.domain.usecase.extra.SetMediaParamsUseCase
import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase
import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase
import org.koin.dsl.module

val useCases = module {

    // JsonToChannelUseCase has no dependencies and is built with no arguments.
    single { JsonToChannelUseCase() }
    single { SubscribeMediaDataUseCase(get<MediaDataRepository>()) }
    single { SetMediaParamsUseCase(get<MediaDataRepository>()) }
    single { GetControlUrlUseCase(get<MediaDataRepository>()) }

}
