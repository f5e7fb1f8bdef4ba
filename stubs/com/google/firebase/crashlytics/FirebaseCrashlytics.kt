/*
 * Stand-in for Firebase Crashlytics, the crash-report service, which no registry serves: it keeps
 * the user id that the app gives it and writes it to the log, so that a run can show it.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private var id: String? = null

    val userId: String?
        get() = id

    fun setUserId(identifier: String) {
        id = identifier
        Log.i("FirebaseCrashlytics", "user id: $identifier")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
