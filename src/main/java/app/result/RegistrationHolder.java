/*
 * Immutable pair of a ResultCallback and a BaseValue, stored under a key in the registry.
 */
package app.result;

import base.BaseValue;

public final class RegistrationHolder {
    public final ResultCallback registry;
    public final BaseValue callback;

    public RegistrationHolder(ResultCallback registry, BaseValue callback) {
        this.registry = registry;
        this.callback = callback;
    }
}
