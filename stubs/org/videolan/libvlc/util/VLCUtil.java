// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.util.VLCUtil (the native engine cannot run
// on this JVM).
package org.videolan.libvlc.util;

import android.content.Context;

public class VLCUtil {
    /** The stand-in has no native libraries, so it runs on every CPU. */
    public static boolean hasCompatibleCPU(Context context) {
        return true;
    }
}
