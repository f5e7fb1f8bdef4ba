// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.interfaces.ILibVLC (the native engine
// cannot run on this JVM).
package org.videolan.libvlc.interfaces;

import android.content.Context;

public interface ILibVLC {
    Context getAppContext();

    void release();
}
