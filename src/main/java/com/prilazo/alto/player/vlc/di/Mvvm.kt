/*
 * Registers four Koin view-model factories, each resolving its use cases or application object
 * from the other modules when the view model is created, so those modules must be loaded too.
 */
package com.prilazo.alto.player.vlc.di

import android.content.Context
import com.prilazo.alto.player.domain.usecase.extra.SubscribeMediaDataUseCase
import com.prilazo.alto.player.domain.usecase.extra.SetMediaParamsUseCase
import com.prilazo.alto.player.domain.usecase.player.GetControlUrlUseCase
import com.prilazo.alto.player.vlc.component.manager.PlayerApplication
import com.prilazo.alto.player.vlc.ui.main.MainViewModel
import com.prilazo.alto.player.vlc.ui.player.ExoPlayerViewModel
import com.prilazo.alto.player.vlc.ui.player.VlcPlayerViewModel
import com.prilazo.alto.player.vlc.ui.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val mvvm = module {
    // The context is passed in as the first definition parameter
    viewModel { (context: Context) ->
        val playerApplication: PlayerApplication = get { parametersOf(context) }
        // The same context is forwarded as PlayerApplication's parameter, so any request for
        // SplashViewModel must supply one.
        SplashViewModel(application = playerApplication)
    }
    // The VLC and ExoPlayer view models get identical dependencies passed by position, so their
    // constructor parameter order must stay use case first, control URL second.
    viewModel {
        VlcPlayerViewModel(
            get<SubscribeMediaDataUseCase>(),
            get<GetControlUrlUseCase>()
        )
    }
    viewModel {
        ExoPlayerViewModel(
            get<SubscribeMediaDataUseCase>(),
            get<GetControlUrlUseCase>()
        )
    }
    viewModel {
        // The named argument ties this to the constructor parameter setExtraUseCase, so renaming
        // that parameter breaks this definition.
        MainViewModel(
            setExtraUseCase = get<SetMediaParamsUseCase>()
        )
    }
}
