// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.VLCObject (the native engine cannot run on
// this JVM): the reference count of a libVLC object.
package org.videolan.libvlc;

abstract class VLCObject {
    private int references = 1;

    public final synchronized boolean retain() {
        if (references == 0) return false;
        references++;
        return true;
    }

    public final void release() {
        synchronized (this) {
            if (references == 0 || --references > 0) return;
        }
        onReleaseNative();
    }

    public synchronized boolean isReleased() {
        return references == 0;
    }

    protected abstract void onReleaseNative();
}
