package com.prilazo.alto.player.vlc.di

import android.content.Context
import app.internal.context.AppContext
import app.internal.environment.EnvironmentProvider
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.vlc.arch.component.error.DefaultErrorHandler
import com.prilazo.alto.player.vlc.arch.component.logger.LoggerFactory
import com.prilazo.alto.player.vlc.component.manager.PlayerApplication
import com.prilazo.alto.player.vlc.component.remote.UserAgentProvider
import logging.LogConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import service.ScreenService

val managers = module {

    // Callers must supply a Context through parametersOf; each request builds a new instance.
    factory<PlayerApplication> { (context: Context) ->
        PlayerApplication(context = context)
    }
}

val tools = module {

    // Needs the owning class passed as a parameter.
    factory<Logger> {
        (className: Any) ->  LoggerFactory.getLogger(className = className)
    }

    // The screens' short Logger, injected with no parameter: each of its calls names its own target.
    factory<logging.Logger> {
        logging.Logger(LoggerFactory.getLogger(className = LoggerFactory))
    }

    // What the XLog set-up at start asks for: the console printer, the configuration and the folder.
    single<LogConfig> {
        LogConfig(AppContext(EnvironmentProvider()))
    }

    // What the screens and the activity hand their failures to.
    single<ScreenService> {
        DefaultErrorHandler(androidContext())
    }

    single<UserAgentProvider> {
        UserAgentProvider()
    }
}
