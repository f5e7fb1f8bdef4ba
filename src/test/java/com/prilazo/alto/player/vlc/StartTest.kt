/*
 * Starts the app as the launcher would, through AppRun. It checks the order in which screens
 * appear, that a launch without extras does not crash, and that every Koin definition can be
 * built. Koin is stopped after each test because each start through AppRun sets it up again.
 */
package com.prilazo.alto.player.vlc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.prilazo.alto.player.vlc.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun launcherStartShowsTheVersionOnTheSplashThenThePlayer() {
        AppRun.launcherProvider(null)
        // The extras are a URL only, with no JSON.
        val launch = AppRun.launch("http://127.0.0.1:9/any", null).create()
        val screens = mutableListOf<String>()
        // Registered as recursive before start, so fragments in both the activity and the host's
        // child manager are recorded: each class name when its view is created, and the splash's
        // version text when the splash stops.
        launch.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                screens += f.javaClass.simpleName
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f is SplashFragment) screens += f.requireView().findViewById<TextView>(R.id.splashSubtitleAppVersion)!!.text.toString()
            }
        }, true)
        launch.start().postCreate(null).resume().visible()
        // Half a second of main-thread work gives navigation time to move past the splash.
        AppRun.runFor(500)

        // the splash shows the version until the player screen replaces it
        assertEquals(listOf("SplashFragment", "NavHostFragment", "Version 1.4.5", "VlcPlayerFragment"), screens)
        val host = launch.get().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "VlcPlayerFragment")
    }

    @Test
    fun missingExtrasStartWithoutACrash() {
        AppRun.launcherProvider(null)
        // start runs setup, the full sequence from create to resume, with neither extra on the
        // intent.
        val activity = AppRun.start(null, null).get()
        AppRun.runFor(500)
        assertFalse(activity.isFinishing)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        AppRun.launcherProvider(null)
        AppRun.start(null, null)
        val koin = GlobalContext.get()
        val context = RuntimeEnvironment.getApplication()
        // distinct keeps one entry per bean definition, since a definition can be registered under
        // several keys. Each definition is resolved with the application context as its parameter,
        // so definitions that need a parameter can also be built, and any one that fails to
        // resolve fails the test.
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().forEach {
            koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(context) }
        }
    }
}
