/*
 * Gives the fixed absolute folder on shared external storage where the file printer writes the log
 * files.
 */
package com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog

import java.io.File

object LauncherFileManager {
    fun getLogFolder(): File {
        return File(
            "/storage/emulated/0/Android/data/com.prilazo.alto.launcher/files/Documents/log/logs"
        )
    }
}
