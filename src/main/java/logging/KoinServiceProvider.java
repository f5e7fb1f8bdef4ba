package logging;

import app.internal.di.KoinPlatform;
import app.internal.functions.Initializer;
import app.internal.intrinsics.ReflectionFactoryHolder;
import app.internal.scopes.ScopeRegistry;
import app.internal.shared.IncludedLayouts;

/**
 * Resolves LogConfig from the Koin root scope each time it is invoked.
 */
public final class KoinServiceProvider implements Initializer {
    @Override
    public final Object invoke() {
        IncludedLayouts application = KoinPlatform.application;
        // Invoking this before the Koin application has started throws IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return ((ScopeRegistry) application.target).rootScope.get(ReflectionFactoryHolder.classOf(LogConfig.class), null);
    }
}
