package app.internal.context;

import app.internal.environment.EnvironmentProvider;

/**
 * What LogConfig is given to find its folder: the environment that the public folders come from.
 */
public final class AppContext {
    public final EnvironmentProvider environment;

    public AppContext(EnvironmentProvider environment) {
        this.environment = environment;
    }
}
