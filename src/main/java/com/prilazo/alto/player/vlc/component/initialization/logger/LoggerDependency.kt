package com.prilazo.alto.player.vlc.component.initialization.logger

import android.content.Context
import com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog.XLoggerInitializer

class LoggerDependency(context: Context) {

    init {
        // Creating this object sets up logging as a side effect.
        XLoggerInitializer().init()
    }
}
