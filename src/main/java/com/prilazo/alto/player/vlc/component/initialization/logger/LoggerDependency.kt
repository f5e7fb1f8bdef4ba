/*
 * Runs XLogSetup with the given context when an instance is created.
 */
package com.prilazo.alto.player.vlc.component.initialization.logger

import android.content.Context
import logging.XLogSetup

class LoggerDependency(context: Context) {

    init {
        XLogSetup(context)
    }
}
