/*
 * Wraps a ChannelLoader in a final field and adds no behavior.
 */
package app.holder;

import iptv.ChannelLoader;

public final class Holder {
    public final ChannelLoader delegate;

    public Holder(ChannelLoader channelLoader) {
        this.delegate = channelLoader;
    }
}
