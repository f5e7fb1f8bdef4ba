/*
 * Calls VLCInit.init with the context during construction, so creating an instance triggers that
 * setup.
 */
package com.prilazo.alto.player.vlc.component.initialization.scripts

import android.content.Context
import com.prilazo.alto.player.vlc.lib.VLCInit

class ScriptsDependency(context: Context) {

    init {
        initializeScripts(context)
    }

    private fun initializeScripts(context: Context) {
        VLCInit.init(context)
    }
}
