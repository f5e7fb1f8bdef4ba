/*
 * Creates the CoilDependency from the app Context when App Startup runs this initializer, and it
 * names no other initializers that must run before it.
 */
package com.prilazo.alto.player.vlc.component.initialization.coil;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CoilInitializer implements Initializer {
    @Override
    public final List dependencies() {
        return new ArrayList<>();
    }

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CoilDependency(context);
    }
}
