/*
 * Acts as a lazy initializer that fetches the LogConfig registered in Koin's global root scope;
 * invoking it before Koin has started throws IllegalStateException.
 */
package logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class KoinServiceProvider implements Function0 {
    @Override
    public final Object invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LogConfig.class), null, null);
    }
}
