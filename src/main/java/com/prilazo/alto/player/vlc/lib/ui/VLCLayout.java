package com.prilazo.alto.player.vlc.lib.ui;

import P5.e_2;

import android.content.Context;
import android.util.AttributeSet;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class VLCLayout extends VLCVideoLayout {
    public VLCLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        e_2.e(context, "context");
    }
}
