/*
 * Builds the VLC command-line option list from fixed values, the device's machine specs and
 * app-private directories. Each call also makes a new audio session id and stores it in
 * audiotrackSessionId. getDeblocking picks the loop-filter level, and getSoundFontFile gives the
 * path that is added only if the file exists.
 */
package com.prilazo.alto.player.vlc.lib.impl

import android.content.Context
import android.media.AudioManager
import androidx.core.content.ContextCompat
import java.io.File
import org.videolan.libvlc.util.AndroidUtil
import org.videolan.libvlc.util.VLCUtil

object VLCOptions {

    /**
     * Replaced on each getLibOptions call, and 0 when no AudioManager is available; it matches the
     * --audiotrack-session-id entry in the list.
     */
    var audiotrackSessionId = 0
        private set

    fun getLibOptions(context: Context): ArrayList<String> {
        val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
        audiotrackSessionId = audioManager?.generateAudioSessionId() ?: 0
        val options = ArrayList<String>(50)
        val subtitlesEncoding = ""
        val chroma = "RV16"
        // A negative value makes getDeblocking choose from the machine specs. The catch keeps -1
        // if a NumberFormatException is thrown.
        var deblocking = -1 // autodetection
        try {
            deblocking = getDeblocking(deblocking)
        } catch (ignored: NumberFormatException) {
        }
        val freetypeFontsize = "32"
        val freetypeColor = "16777215"
        val opengl = 1
        options.add("--audio-time-stretch") // time stretching
        options.add("--avcodec-skiploopfilter")
        // Flags that take a value are split into two entries, so each value must directly follow
        // its flag, as here for --avcodec-skiploopfilter.
        options.add("" + deblocking)
        options.add("--avcodec-skip-frame")
        options.add("2")
        options.add("--avcodec-skip-idct")
        options.add("2")
        options.add("--subsdec-encoding")
        options.add(subtitlesEncoding)
        options.add("--stats") // enable stats
        options.add("--aout=opensles")
        options.add("--avcodec-threads=2") // decoder threads
        options.add("--sout-transcode-threads=2") // encoder threads
        options.add("--file-caching=10000")
        options.add("--network-caching=10000")
        options.add("--disc-caching=10000")
        options.add("--android-display-chroma")
        options.add(chroma)
        options.add("--audio-resampler")
        options.add("soxr") // default to SoX Resampler
        options.add("--audiotrack-session-id=$audiotrackSessionId")
        options.add("--freetype-fontsize=$freetypeFontsize")
        options.add("--freetype-color=$freetypeColor")
        options.add("--freetype-background-opacity=0")
        // With opengl fixed at 1, only the gles2 branch runs.
        when (opengl) {
            0 -> options.add("--vout=android_display,none")
            1 -> options.add("--vout=gles2,none")
        }
        options.add("--keystore")
        // Marshmallow and later use the file_crypt keystore, and older versions use
        // file_plaintext.
        options.add(if (AndroidUtil.isMarshMallowOrLater) "file_crypt,none" else "file_plaintext,none")
        options.add("--keystore-file")
        // getDir creates the private keystore directory if needed, and the file inside it is named
        // "file".
        options.add(File(context.getDir("keystore", Context.MODE_PRIVATE), "file").absolutePath)
        options.add("-vv")
        options.add("--no-sout-chromecast-audio-passthrough")
        options.add("--sout-chromecast-conversion-quality=2")
        options.add("--sout-keep")
        options.add("--smb-force-v1")

        //Configure sound fonts directory if it exists.
        getSoundFontFile(context).also { file ->
            if (file.exists()) {
                options.add("--soundfont=${file.path}")
            }
        }

        return options
    }

    /**
     * Get deblocking level (see avcodec-skiploopfilter for other values)
     *
     * @param deblocking Set by user or the default value if not set (-1)
     * @return The deblocking level
     */
    private fun getDeblocking(deblocking: Int): Int {
        var newDeblocking = deblocking
        // ARMv6 without ARMv7, or MIPS, gives 4. Otherwise, more than 2 processors with a
        // frequency or bogoMIPS of at least 1200 gives 1, so 4 cores at 1400 gives 1. Anything
        // else gives 3.
        if (deblocking < 0) {
            // Pick a level from the machine specs
            val m = VLCUtil.getMachineSpecs()
            if (m == null)
                // Without specs, the -1 is returned unchanged.
                return newDeblocking
            newDeblocking = if (m.hasArmV6 && !m.hasArmV7 || m.hasMips) 4 else if (m.frequency >= 1200f && m.processors > 2) 1 else if (m.bogoMIPS >= 1200f && m.processors > 2) 1 else 3
        } else if (deblocking > 4) { // sanity check
            // Levels above 4 fall back to 3, and levels 0 to 4 pass through as given.
            newDeblocking = 3
        }
        return newDeblocking
    }

    /**
     * Get the SoundFont file
     *
     * @return The SoundFont file
     */
    fun getSoundFontFile(context: Context): File {
        // getDir creates the directory, but soundfont.sf2 itself may be absent, which is why
        // getLibOptions checks exists().
        val sUserCustomSoundFontFile = context.getDir("soundfont", Context.MODE_PRIVATE)
        val filepath = sUserCustomSoundFontFile.path + "/soundfont.sf2"
        return File(filepath)
    }

}
