package com.prilazo.alto.player.vlc.component.manager

import android.os.Bundle
import android.os.Parcelable
import com.prilazo.alto.player.domain.component.manager.applications.ApplicationManager
import java.io.Serializable

abstract class BaseApplicationManager : ApplicationManager {

    companion object {
        private const val NUMERIC_REGEX = "\\D+"
    }

    /**
     * True when the installed version is at least the given one. Both sides are reduced to their
     * digits first, so the comparison is not done part by part.
     */
    override fun verifyVersion(version: String, packageName: String): Boolean {
        val appVersion = getDigits(getVersion(packageName))
        val calculatedVersion = getDigits(version)
        return appVersion >= calculatedVersion
    }

    /**
     * All non-digits are dropped, e.g. "1.4.5" gives 145 and "1.10.0" gives 1100. With no digits,
     * or too many for a Long, the result is -1.
     */
    private fun getDigits(version: String) = Regex(NUMERIC_REGEX)
        .replace(version, "").toLongOrNull() ?: -1L

    protected fun getBundle(params: Map<String, Any>): Bundle {
        return Bundle().also { bundle ->
            params.entries.forEach { triple ->
                val key = triple.key
                val value = triple.value
                // String must be checked before Serializable, since String is Serializable. Any
                // other type is stored as its toString().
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
