package com.prilazo.alto.player.vlc.component.initialization.logger;

import D5.j;

import J1.b_2;

import P5.e_2;

import android.content.Context;

import com.prilazo.alto.player.vlc.component.initialization.koin.KoinInitializer;

import java.util.List;

import logging.XLogSetup;

public final class LoggerInitializer implements b_2 {
    @Override
    public final List a() {
        return j.O(new Class[]{KoinInitializer.class});
    }

    @Override
    public final Object b(Context context) {
        e_2.e(context, "context");
        return new XLogSetup(context);
    }
}
