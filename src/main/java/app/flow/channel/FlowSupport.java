/*
 * Holds three sentinel markers and helpers that build d_2 shared flows and e_2 state flows and
 * write into their ring buffers by masked index.
 */
package app.flow.channel;

import app.coroutines.Defaults;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.e_2;

public abstract class FlowSupport {
    public static final symbols.Sentinel NO_VALUE = new symbols.Sentinel("NO_VALUE", 5);
    public static final symbols.Sentinel NONE = new symbols.Sentinel("NONE", 5);
    public static final symbols.Sentinel PENDING = new symbols.Sentinel("PENDING", 5);

    public static d_2 createSharedFlow(int flags) {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // Flag bit 4 chooses SUSPEND, so flags 4 or 6 suspend, while flags 0 or 3 keep
        // DROP_OLDEST.
        if ((flags & 4) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return new d_2(1, bufferOverflow);
    }

    public static final e_2 createStateFlow(Object initialValue) {
        // A null initial value is stored as Defaults.NULL_TYPE.
        return new e_2(initialValue == null ? Defaults.NULL_TYPE : initialValue);
    }

    // The buffer length is a power of two, so masking wraps the index.
    public static final void putSlot(Object[] slots, long index, Object value) {
        slots[((int) index) & (slots.length - 1)] = value;
    }
}
