package provider;

import com.prilazo.alto.player.vlc.component.keyevent.DefaultKeyEventDispatcher;

import kotlin.jvm.functions.Function0;

/**
 * The activity's lazy services (id 9): the key event dispatcher its screens register with.
 */
public final class ServiceProvider implements Function0 {
    public final int id;

    public ServiceProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return new DefaultKeyEventDispatcher();
    }
}
