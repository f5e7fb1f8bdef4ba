package vlcsetup

import android.content.Context
import android.media.AudioManager

/**
 * What libVLC is started with. Defaults are those of VLCOptions where it names one, else
 * libVLC's own.
 */
class PlayerConfig(val appContext: Context) {
    /** Replace the options built from the fields below when not empty. */
    var options: List<String> = emptyList()
    var fontSize = "32"
    /** 0: android_display, 1: gles2. */
    var voutMode = 1
    var audioTimeStretch = true
    /** -1: libVLC picks the deblocking level. */
    var skipLoopFilter = -1
    var skipFrames = true
    var subtitleEncoding = ""
    var enableStats = true
    var audioOutput: String? = "opensles"
    var audioSessionId = appContext.getSystemService(AudioManager::class.java)?.generateAudioSessionId() ?: 0
    var subtitleColor = "16777215"
    var subtitleOpacity = 255
    var shadowEnabled = true
    var shadowColor = "0"
    var shadowOpacity = 128
    var outlineEnabled = true
    var outlineThickness = 4
    var outlineColor = "0"
    var outlineOpacity = 255
    var castConversionQuality = 2
    /** -1: the best resolution available. */
    var preferredResolution = -1
    /** -1: automatic, 0: off, 1: decoding, 2: full. */
    var hardwareDecoding = -1
    var subtitlesEnabled = true
}
