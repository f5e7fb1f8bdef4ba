/*
 * Copies the bundled "lua" and "hrtfs" asset folders into ".share" under the app's private "vlc"
 * directory. copyLua and copyHrtfs build the target path and call copyAssetFolder. copyAssetFolder
 * walks the asset listing recursively and hands each file entry to copyAsset, which streams it
 * through copyFile. Every result is ANDed, so one failed entry makes the whole copy report false.
 * Exceptions are printed and turned into false instead of being thrown.
 */
package com.prilazo.alto.player.vlc.lib.utils

import android.content.Context
import android.content.res.AssetManager
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    object CloseableUtils {
        /**
         * Returns true only when a non-null closeable closes without an IOException. Null input
         * and a failed close both give false.
         */
        fun close(closeable: Closeable?): Boolean {
            try {
                if (closeable != null) {
                    closeable.close()

                    return true
                }
            } catch (e: IOException) {
                // close failures are ignored
            }

            return false
        }
    }

    fun copyLua(context: Context, force: Boolean) {
        val destPath: String = context.getDir("vlc", Context.MODE_PRIVATE).absolutePath + "/.share/lua"
        copyAssetFolder(context.assets, "lua", destPath, force)
    }

    fun copyHrtfs(context: Context, force: Boolean) {
        val destPath: String = context.getDir("vlc", Context.MODE_PRIVATE).absolutePath + "/.share/hrtfs"
        copyAssetFolder(context.assets, "hrtfs", destPath, force)
    }

    internal fun copyAssetFolder(assetManager: AssetManager, fromAssetPath: String, toPath: String, force: Boolean): Boolean {
        try {
            val files = assetManager.list(fromAssetPath)
            // An empty or null listing returns false before any directory is created, so an empty
            // sub-folder also fails its parent.
            if (files.isNullOrEmpty()) return false

            var res = true
            File(toPath).mkdirs()

            // Entries containing a dot are treated as files, the rest as sub-folders
            for (file in files) {
                // Kotlin's infix `and` evaluates both sides, so the remaining entries are still
                // copied after one fails. For example, "a.lua" is copied as a file, and "modules"
                // is treated as a folder and recursed into.
                res = res and if (file.contains("."))
                    copyAsset(assetManager, "$fromAssetPath/$file", "$toPath/$file", force)
                else
                    copyAssetFolder(assetManager, "$fromAssetPath/$file", "$toPath/$file", force)
            }

            return res
        } catch (e: Exception) {
            e.printStackTrace()

            return false
        }
    }


    private fun copyAsset(assetManager: AssetManager, fromAssetPath: String, toPath: String, force: Boolean): Boolean {
        val destFile: File = File(toPath)
        // Without force, an existing destination counts as success and is left untouched.
        if (!force && destFile.exists()) {
            return true
        }

        var inputStream: InputStream? = null
        var out: OutputStream? = null
        try {
            inputStream = assetManager.open(fromAssetPath)
            destFile.createNewFile()
            out = FileOutputStream(toPath)
            copyFile(inputStream, out)
            out.flush()

            return true
        } catch (e: Exception) {
            e.printStackTrace()

            return false
        } finally {
            // Both streams are closed whether or not the copy succeeded. A failed close does not
            // change the returned result.
            CloseableUtils.close(inputStream)
            CloseableUtils.close(out)
        }
    }

    private fun copyFile(inputStream: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        // read returns -1 at end of stream, and only the bytes actually read are written. A final
        // 300-byte chunk therefore writes 300 bytes, not 1024.
        var read = inputStream.read(buffer)

        while (read != -1) {
            out.write(buffer, 0, read)
            read = inputStream.read(buffer)
        }
    }
}
