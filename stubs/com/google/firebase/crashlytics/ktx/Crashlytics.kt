/*
 * Stand-in for the Firebase Crashlytics Kotlin extension (see FirebaseCrashlytics beside it).
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
