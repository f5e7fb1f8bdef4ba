/*
 * Base for probes that test a ProbeInput and create Continuation items from it.
 */
package app.coroutines;

import coroutine.Continuation;

public abstract class FormatProbe {

    public abstract boolean accepts(ProbeInput input);

    public abstract Continuation[] createItems(ProbeInput input);
}
