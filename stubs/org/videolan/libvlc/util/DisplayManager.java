// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.util.DisplayManager (the native engine
// cannot run on this JVM): only named by MediaPlayer.attachViews.
package org.videolan.libvlc.util;

public class DisplayManager {
}
