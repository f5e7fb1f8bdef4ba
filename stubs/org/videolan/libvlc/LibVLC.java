// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.LibVLC (the native engine cannot run on
// this JVM): the instance that media and players are made from.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;

public class LibVLC extends VLCObject implements ILibVLC {
    final Context mAppContext;

    public LibVLC(Context context) {
        this(context, null);
    }

    /** The options tune the native modules, which the stand-in does not have. */
    public LibVLC(Context context, List<String> options) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public Context getAppContext() {
        return mAppContext;
    }

    @Override
    protected void onReleaseNative() {
    }
}
