/*
 * Checks two things PlayerApplication does: starting MainActivity from a map of parameters, and
 * comparing a version string with the app's own. Robolectric's shadow of the context records the
 * started intent, so its component, flags and extras can be read back.
 */
package com.prilazo.alto.player.vlc.component.manager

import android.content.Intent
import android.graphics.Point
import com.prilazo.alto.player.vlc.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PlayerApplicationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val application = PlayerApplication(context)

    @Test
    fun startApplicationStartsMainActivityInANewTaskWithEachParameterAsATypedExtra() {
        // A value of no supported type, which should arrive as its toString.
        val other = object { override fun toString() = "other" }
        val params = mapOf("url" to "http://127.0.0.1/a", "id" to 7, "size" to 1.5f, "ratio" to 0.25,
            "time" to 9L, "live" to true, "date" to Date(0), "point" to Point(1, 2), "other" to other)
        // startApplication returns true once the activity has been started.
        assertTrue(application.startApplication(params))

        val intent = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Only these two bits are checked, so the intent may carry other flags as well.
        val task = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(task, intent.flags and task)
        val extras = intent.extras!!
        assertEquals("http://127.0.0.1/a", extras.getString("url"))
        assertEquals(7, extras.getInt("id"))
        assertEquals(1.5f, extras.getFloat("size"))
        assertEquals(0.25, extras.getDouble("ratio"), 0.0)
        assertEquals(9L, extras.getLong("time"))
        assertTrue(extras.getBoolean("live"))
        // Date is Serializable and Point is Parcelable, so each one is read back through the
        // matching getter.
        assertEquals(Date(0), extras.getSerializable("date"))
        assertEquals(Point(1, 2), extras.getParcelable("point"))
        assertEquals("other", extras.getString("other"))
    }

    @Test
    fun verifyVersionComparesBothVersionsPartByPart() {
        assertEquals("1.4.5", application.getVersion())
        assertTrue(application.verifyVersion("1.4.5"))
        // "1.4" passes against "1.4.5", so a version with fewer parts counts as not newer.
        assertTrue(application.verifyVersion("1.4"))
        assertTrue(application.verifyVersion("1.3.99"))
        assertFalse(application.verifyVersion("1.4.6"))
        // Parts are compared as numbers: 10 is greater than 4, so "1.10.0" fails, although as text
        // it would sort before "1.4".
        assertFalse(application.verifyVersion("1.10.0"))
        assertFalse(application.verifyVersion("2.0"))
    }
}
