/*
 * Shared base for application managers that compares version strings number by number and builds
 * Bundles for subclasses. verifyVersion reads the installed version through the subclass's
 * getVersion. getBundle picks a typed Bundle setter for each map value.
 */
package com.prilazo.alto.player.vlc.component.manager

import android.os.Bundle
import android.os.Parcelable
import com.prilazo.alto.player.domain.component.manager.applications.ApplicationManager
import java.io.Serializable

abstract class BaseApplicationManager : ApplicationManager {

    companion object {
        /**
         * Splits on runs of non-digits, so separators such as dots or letters only divide the
         * parts.
         */
        private const val NUMERIC_REGEX = "\\D+"
    }

    /**
     * True when the installed version is at least the given one, compared part by part; a
     * missing part counts as 0, so "1.4" equals "1.4.0".
     */
    override fun verifyVersion(version: String, packageName: String): Boolean {
        val appVersion = getDigits(getVersion(packageName))
        val calculatedVersion = getDigits(version)
        // With installed "1.4.5" and required "1.10", 1 equals 1, then 4 is below 10, so the
        // result is false. With required "" every required part is 0, so the result is true.
        for (part in 0 until maxOf(appVersion.size, calculatedVersion.size)) {
            val installed = appVersion.getOrElse(part) { 0L }
            val required = calculatedVersion.getOrElse(part) { 0L }
            if (installed != required) return installed > required
        }
        return true
    }

    /**
     * The runs of digits, e.g. "1.4.5" gives [1, 4, 5] and "1.10.0" gives [1, 10, 0]. A run too
     * long for a Long counts as -1.
     */
    private fun getDigits(version: String) = Regex(NUMERIC_REGEX).split(version)
        .filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: -1L }

    protected fun getBundle(params: Map<String, Any>): Bundle {
        return Bundle().also { bundle ->
            params.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                // Order matters because String and boxed numbers are also Serializable. A value
                // that is both Serializable and Parcelable is stored as Serializable, and anything
                // else as its toString text.
                when (value) {
                    is Int -> bundle.putInt(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is String -> bundle.putString(key, value)
                    is Serializable -> bundle.putSerializable(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
        }
    }

}
