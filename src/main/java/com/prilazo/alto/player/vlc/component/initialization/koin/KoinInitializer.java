package com.prilazo.alto.player.vlc.component.initialization.koin;

import bootstrap.KoinBootstrap;

import J1.b_2;

import P5.e_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class KoinInitializer implements b_2 {
    @Override
    public final List a() {
        return new ArrayList<>();
    }

    @Override
    public final Object b(Context context) {
        e_2.e(context, "context");
        return new KoinBootstrap(context, 5);
    }
}
