package com.prilazo.alto.player.vlc.di

import android.content.Context
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.arch.component.logger.LoggerFactory
import com.prilazo.alto.player.vlc.component.manager.PlayerApplication
import com.prilazo.alto.player.vlc.component.remote.UserAgentProvider
import org.koin.dsl.module

val managers = module {

    // Callers must supply a Context through parametersOf; each request builds a new instance.
    factory<PlayerApplication> { (context: Context) ->
        PlayerApplication(context = context)
    }
}

val lazy = module {

    // Needs the owning class passed as a parameter.
    factory<Logger> {
        (className: Any) ->  LoggerFactory.getLogger(clazz = className)
    }

    single<UserAgentProvider> {
        UserAgentProvider()
    }
}
