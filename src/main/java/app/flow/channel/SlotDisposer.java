/*
 * Takes a value back out of a d_2 flow's ring buffer when disposed, but only if that value is
 * still there. dispose locks the flow, requires the index to be at least m(), and checks that the
 * masked buffer cell still holds this object. It then writes NO_VALUE in its place and calls g().
 */
package app.flow.channel;

import coroutine.ContinuationImpl;
import coroutine.Disposable;

import kotlinx.coroutines.flow.d_2;

import runtime.Intrinsics;

public final class SlotDisposer implements Disposable {
    public final long index;
    public final ContinuationImpl continuation;
    public final d_2 flow;
    public final Object value;

    public SlotDisposer(d_2 flow, long index, Object value, ContinuationImpl continuation) {
        this.flow = flow;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override 
    public void dispose() {
        d_2 sharedFlowImpl = this.flow;
        synchronized (sharedFlowImpl) {
            if (this.index >= sharedFlowImpl.m()) {
                Object[] buffer = sharedFlowImpl.y;
                Intrinsics.checkNotNull(buffer);
                long position = this.index;
                // With a buffer of length 8, index 13 maps to cell 5. The identity check leaves a
                // cell alone once another entry has taken it.
                if (buffer[((int) position) & (buffer.length - 1)] == this) {
                    FlowSupport.putSlot(buffer, position, FlowSupport.NO_VALUE);
                    sharedFlowImpl.g();
                }
            }
        }
    }
}
