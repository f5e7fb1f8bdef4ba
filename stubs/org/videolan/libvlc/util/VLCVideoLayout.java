// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.util.VLCVideoLayout (the native renderer
// cannot run on this JVM): the frame the player draws its video into.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
