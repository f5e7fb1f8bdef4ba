/*
 * Starts Koin with the app context and appModule as soon as an instance is built. Koin rejects a
 * second start in the same process, so create only one instance.
 */
package com.prilazo.alto.player.vlc.component.initialization.koin

import android.content.Context
import com.prilazo.alto.player.vlc.BuildConfig
import com.prilazo.alto.player.vlc.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class KoinDependency(private val context: Context) {

    init {
        initializeKoin()
    }

    private fun initializeKoin() {
        startKoin {
            androidContext(context)
            if (BuildConfig.DEBUG) {
                // Only debug builds get the Android logger, and it reports only ERROR-level
                // messages.
                androidLogger(Level.ERROR)
            }
            modules(appModule)
        }
    }
}
