// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.interfaces.AbstractVLCEvent (the native
// engine cannot run on this JVM): an event's type and arguments.
package org.videolan.libvlc.interfaces;

public abstract class AbstractVLCEvent {
    public final int type;
    protected final long arg1;
    protected final long arg2;
    protected final float argf1;

    public AbstractVLCEvent(int type) {
        this(type, 0, 0, 0f);
    }

    public AbstractVLCEvent(int type, long arg1, long arg2) {
        this(type, arg1, arg2, 0f);
    }

    public AbstractVLCEvent(int type, float argf1) {
        this(type, 0, 0, argf1);
    }

    private AbstractVLCEvent(int type, long arg1, long arg2, float argf1) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.argf1 = argf1;
    }

    public interface Listener<T extends AbstractVLCEvent> {
        void onEvent(T event);
    }
}
