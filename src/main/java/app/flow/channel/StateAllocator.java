/*
 * Tracks whether a state-flow slot is taken through an AtomicReference, where null means free.
 * accepts stores NONE and succeeds only when the reference is null. createItems clears the
 * reference and returns Defaults.EMPTY_ITEMS.
 */
package app.flow.channel;

import app.coroutines.Defaults;
import app.coroutines.FlowSlot;
import app.coroutines.FormatProbe;

import continuation.Continuation;

import kotlinx.coroutines.flow.e_2;

import java.util.concurrent.atomic.AtomicReference;

public final class StateAllocator extends FormatProbe {
    public final AtomicReference state = new AtomicReference(null);

    @Override 
    public final boolean accepts(FlowSlot flowSlot) {
        e_2 stateFlowImpl = (e_2) flowSlot;
        AtomicReference atomicReference = this.state;
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(FlowSupport.NONE);
        return true;
    }

    @Override 
    public final Continuation[] createItems(FlowSlot flowSlot) {
        e_2 stateFlowImpl = (e_2) flowSlot;
        this.state.set(null);
        return Defaults.EMPTY_ITEMS;
    }
}
