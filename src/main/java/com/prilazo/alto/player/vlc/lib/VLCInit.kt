/*
 * Copies the Lua and HRTF files through FileUtils when init is called.
 */
package com.prilazo.alto.player.vlc.lib

import android.content.Context
import com.prilazo.alto.player.vlc.lib.utils.FileUtils

object VLCInit {

    fun init(context: Context) {
        FileUtils.copyLua(context, true)
        FileUtils.copyHrtfs(context, true)
    }
}
