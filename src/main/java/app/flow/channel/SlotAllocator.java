/*
 * Claims and releases a slot on a d_2 shared flow, keeping the claimed index and a waiting
 * continuation.
 */
package app.flow.channel;

import app.coroutines.FlowSlot;
import app.coroutines.FormatProbe;

import continuation.Continuation;

import coroutine.ContinuationImpl;

import kotlinx.coroutines.flow.d_2;

public final class SlotAllocator extends FormatProbe {
    public long index;
    public ContinuationImpl waiter;

    @Override 
    public boolean accepts(FlowSlot flowSlot) {
        d_2 sharedFlowImpl = (d_2) flowSlot;
        long current = this.index;
        // A negative index means the slot is free, and any index of zero or more makes the claim
        // fail.
        if (current >= 0) {
            return false;
        }
        long nextIndex = sharedFlowImpl.z;
        // Lowers the flow's A to the claimed index when the index is smaller.
        if (nextIndex < sharedFlowImpl.A) {
            sharedFlowImpl.A = nextIndex;
        }
        this.index = nextIndex;
        return true;
    }

    @Override 
    public Continuation[] createItems(FlowSlot flowSlot) {
        d_2 sharedFlowImpl = (d_2) flowSlot;
        long current = this.index;
        // Resets the slot to free before asking the flow for the continuations tied to the old
        // index.
        this.index = -1L;
        this.waiter = null;
        return sharedFlowImpl.t(current);
    }
}
