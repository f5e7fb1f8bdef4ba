// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.util.AndroidUtil (the native engine cannot
// run on this JVM).
package org.videolan.libvlc.util;

import android.os.Build;

public class AndroidUtil {
    public static final boolean isMarshMallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
}
