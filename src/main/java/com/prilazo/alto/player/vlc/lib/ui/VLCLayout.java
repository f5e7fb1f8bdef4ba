/*
 * Wraps libVLC's VLCVideoLayout so it can be inflated from XML, and checks that the context is not
 * null.
 */
package com.prilazo.alto.player.vlc.lib.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class VLCLayout extends VLCVideoLayout {
    public VLCLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
