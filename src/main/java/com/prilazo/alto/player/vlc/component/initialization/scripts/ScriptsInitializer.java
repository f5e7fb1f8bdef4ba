package com.prilazo.alto.player.vlc.component.initialization.scripts;

import util.PathUtils;

import J1.b_2;

import P5.e_2;

import assets.AssetCopier;

import component.ComponentFactory;

import android.content.Context;
import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

public final class ScriptsInitializer implements b_2 {
    @Override
    public final List a() {
        return new ArrayList<>();
    }

    @Override
    public final Object b(Context context) {
        e_2.e(context, "context");
        final ComponentFactory component = new ComponentFactory(18);

        String lua = PathUtils.join(
                context.getDir("vlc", Context.MODE_PRIVATE)
                        .getAbsolutePath(),
                "/.share/lua");
        AssetManager manager = context.getAssets();
        e_2.b(manager);
        AssetCopier.copy(manager, "lua", lua);

        String hrtfs = PathUtils.join(
                context.getDir("vlc", Context.MODE_PRIVATE)
                        .getAbsolutePath(),
                "/.share/hrtfs");
        AssetManager manager2 = context.getAssets();
        e_2.b(manager2);
        AssetCopier.copy(manager2, "hrtfs", hrtfs);

        return component;
    }
}
