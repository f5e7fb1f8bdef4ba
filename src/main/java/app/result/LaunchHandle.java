/*
 * Launcher handle that keeps a registry and a key; unregister passes the key to registry.e, the
 * same call the lifecycle observer makes on destroy.
 */
package app.result;

import base.BaseValue;

import launcher.ResultLauncher;

public final class LaunchHandle extends ResultLauncher {
    public final androidx.activity.result.a_2 registry;
    public final String key;

    public LaunchHandle(
            androidx.activity.result.a_2 registry,
            String key,
            BaseValue callback) {
        this.registry = registry;
        this.key = key;
    }

    public final void unregister() {
        registry.e(key);
    }
}
