/*
 * Extends a_2 and only keeps the SourceFlow it is given.
 */
package app.flow.channel;

import flows.SourceFlow;

import kotlinx.coroutines.flow.a_2;

public final class UpstreamFlow extends a_2 {
    public final SourceFlow upstream;

    public UpstreamFlow(SourceFlow sourceFlow) {
        this.upstream = sourceFlow;
    }
}
