/*
 * Checks how failures reach the log and the screen. Before each test Koin is started with a single
 * Logger factory that returns a Recorder, so every logger obtained from Koin writes into the
 * shared logged list, tagged with its owner's class name. host builds an ActionHost whose screen
 * service is a DefaultErrorHandler; its navigator and logger throw if touched, so a passing test
 * shows the failure path uses neither. The tests send a failing view model coroutine through
 * ActionHandler, sort failures into error and warning levels, show a Snackbar on an anchor view,
 * and update ErrorDialog's message.
 */
package com.prilazo.alto.player.vlc.arch.component.error

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivio.presentation.component.controller.BaseViewModel
import com.prilazo.alto.player.common.entities.Failure
import com.prilazo.alto.player.common.logger.Level
import com.prilazo.alto.player.common.logger.Logger
import com.prilazo.alto.player.common.logger.configuration.LoggerConfiguration
import com.prilazo.alto.player.common.logger.configuration.impl.DefaultLoggerConfiguration
import com.prilazo.alto.player.domain.entities.failure.ExtraDataFailure
import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.arch.ui.view.error.ErrorDialog
import handler.ActionHandler
import handler.ActionHost
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.ScreenService

@RunWith(RobolectricTestRunner::class)
class FailurePathTest {

    /**
     * Filled in call order by every Recorder Koin creates. JUnit makes a new test instance for
     * each test, so each test starts with an empty list.
     */
    private val logged = mutableListOf<String>()

    /** Writes down each line, under the tag of the class that Koin handed it as parameter. */
    private inner class Recorder(owner: Any) : Logger {
        override val configuration = DefaultLoggerConfiguration(owner)
        override fun log(level: Level, message: String?, throwable: Throwable?, configuration: LoggerConfiguration) {
            // For example "DefaultErrorHandler Warning: no network", with " (" and the throwable's
            // toString and ")" appended when one is given.
            logged += "${configuration.className} ${level.javaClass.simpleName}: $message" + (throwable?.let { " ($it)" } ?: "")
        }
    }

    private fun host(anchor: View? = null) = object : ActionHost {
        // The handler gets the anchor's context; without an anchor it gets null and the tests only
        // look at what it logs.
        override val screenService: ScreenService = DefaultErrorHandler(anchor?.context)
        override val navigator: Navigator get() = error("not navigated")
        override val logger: logging.Logger get() = error("not logged through")
        override val anchorView = anchor
    }

    /** An activity in the app's theme. */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Player) }.setup().get()

    @Before
    fun startKoin() {
        // Stopped first in case an earlier test left Koin running.
        stopKoin()
        // The owner comes from the parameters given when the Logger is resolved, so the tag names
        // the class that asked for it.
        startKoin { modules(module { factory<Logger> { (owner: Any) -> Recorder(owner) } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aFailedLaunchOfAViewModelIsLoggedByTheScreensActionHandler() {
        val viewModel = object : BaseViewModel() {}
        viewModel.eventBus.observeForever(ActionHandler(host())::onAction)
        // The exception thrown inside the launch has to travel over the event bus to the handler,
        // which logs it under its own tag.
        viewModel.launch { throw IllegalStateException("no stream") }
        // Runs the work posted to the main thread, so the observer has handled the event before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("DefaultErrorHandler Error: no stream (java.lang.IllegalStateException: no stream)"), logged)
    }

    @Test
    fun dataSourceFailuresAreErrorsFeatureAndCommonFailuresWarnings() {
        val handler = DefaultErrorHandler(null)
        // A DataSourceException is logged at Error with its cause. ExtraDataFailure and a Common
        // without a throwable are logged at Warning, each printed by its toString.
        handler.parseFailure(Failure.DataSourceException(RuntimeException("disk")))
        handler.parseFailure(ExtraDataFailure)
        handler.parseFailure(Failure.Common())
        assertEquals(listOf(
            "DefaultErrorHandler Error: disk (java.lang.RuntimeException: disk)",
            "DefaultErrorHandler Warning: $ExtraDataFailure",
            "DefaultErrorHandler Warning: Common(throwable=null)"
        ), logged)
    }

    @Test
    fun aCommonFailureWithAMessageIsShownInASnackbarOnTheAnchor() {
        val activity = activity()
        val anchor = FrameLayout(activity).also { activity.setContentView(it) }
        // The host is passed along with the failure, so the handler can use its anchorView to show
        // the message.
        host(anchor).let { it.screenService.parseFailure(Failure.Common(Exception("no network")), it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("DefaultErrorHandler Warning: no network"), logged)
        // The text view inside a Snackbar, looked up by the Material library's id.
        val shown = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("no network", shown?.text.toString())
    }

    @Test
    fun theErrorDialogShowsTheMessageLastGivenInItsLayout() {
        val activity = activity()
        // The second setMessage comes after show and must still change the dialog's own message
        // view.
        val dialog = ErrorDialog(activity).apply { create(); setMessage("first"); show(); setMessage("second") }
        assertTrue(dialog.isShowing)
        assertEquals("second", dialog.findViewById<TextView>(R.id.errorDialogMessage)?.text.toString())
    }
}
