/*
 * Creates the LoggerDependency from the app Context when App Startup runs this initializer. It
 * lists KoinInitializer as a dependency, so App Startup creates the Koin dependency before this
 * one.
 */
package com.prilazo.alto.player.vlc.component.initialization.logger;

import androidx.startup.Initializer;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.prilazo.alto.player.vlc.component.initialization.koin.KoinInitializer;

import java.util.List;

public final class LoggerInitializer implements Initializer {
    @Override
    public final List dependencies() {
        return ArraysKt.asList(new Class[]{KoinInitializer.class});
    }

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new LoggerDependency(context);
    }
}
