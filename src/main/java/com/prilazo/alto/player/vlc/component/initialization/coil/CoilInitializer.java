package com.prilazo.alto.player.vlc.component.initialization.coil;

import J1.b_2;

import O1.a_2;

import P5.e_2;

import component.ComponentFactory;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CoilInitializer implements b_2 {
    @Override
    public final List a() {
        return new ArrayList<>();
    }

    @Override
    public final Object b(Context context) {
        e_2.e(context, "context");
        final ComponentFactory component = new ComponentFactory(16);

        // Takes the image loader lock; the guarded body is empty.
        synchronized (a_2.class) {}

        return component;
    }
}
