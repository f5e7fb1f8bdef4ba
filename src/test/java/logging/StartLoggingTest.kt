/*
 * Runs the start-up of LoggerInitializer in a fresh AppInitializer with Koin stopped, then takes
 * the Logger that Koin holds and logs one line at each LogLevel. It then polls the file under the
 * public Documents folder at logger/VLC, named by DateFileNameGenerator for the current time,
 * until that file has four non-empty lines. It checks the time, tag and level format of the last
 * line, and that logcat received priorities 3 to 6 under the same tag.
 */
package logging

import android.os.Environment
import androidx.startup.AppInitializer
import com.prilazo.alto.player.vlc.arch.component.logger.impl.xlog.DateFileNameGenerator
import com.prilazo.alto.player.vlc.component.initialization.logger.LoggerInitializer
import java.io.File
import logtools.log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartLoggingTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun startUpSendsEachLevelToTheDatedFileInThePatternAndToLogcat() {
        // a new process: Koin not started, no initializer run yet; Koin's runs first, as a dependency
        stopKoin()
        // Clears AppInitializer's singleton, so components that an earlier test already
        // initialized run again.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(LoggerInitializer::class.java)
        val logger = GlobalContext.get().get<Logger>()
        LogLevel.values().forEach { logger.log(this, it, "line $it") }

        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val file = File(documents, "logger/VLC/" + DateFileNameGenerator().generateFileName(3, System.currentTimeMillis()))
        var lines = emptyList<String>()
        // Polls up to 50 times at 100 ms, about five seconds, because the lines may reach the file
        // after log returns; it stops at four non-empty lines.
        for (i in 1..50) {
            if (file.exists()) lines = file.readLines().filter { it.isNotEmpty() }
            if (lines.size == 4) break
            Thread.sleep(100)
        }
        val time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"
        assertTrue(lines[3], lines[3].matches(Regex("$time AltoVLC StartLoggingTest ERROR: line ERROR")))
        // The android.util.Log priorities 3 to 6 are DEBUG, INFO, WARN and ERROR, and the test
        // expects one entry per logged level.
        assertEquals(listOf(3, 4, 5, 6), ShadowLog.getLogsForTag("AltoVLC StartLoggingTest").map { it.type })
    }
}
