/*
 * Creates the ScriptsDependency from the app Context when App Startup runs this initializer, and
 * the empty dependency list puts no other initializer ahead of it.
 */
package com.prilazo.alto.player.vlc.component.initialization.scripts;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ScriptsInitializer implements Initializer {
    @Override
    public final List dependencies() {
        return new ArrayList<>();
    }

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ScriptsDependency(context);
    }
}
