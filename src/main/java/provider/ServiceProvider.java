package provider;

import androidx.lifecycle.MutableLiveData;

import com.prilazo.alto.player.vlc.component.keyevent.DefaultKeyEventDispatcher;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of the activity and the player view models, chosen by id: 9 the activity's
 * key event dispatcher; 10 and 12 the controls URL, 11 and 13 the media data of the Exo and VLC
 * player view models.
 */
public final class ServiceProvider implements Function0 {
    public final int id;

    public ServiceProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 9:
                return new DefaultKeyEventDispatcher();
            default:
                return new MutableLiveData();
        }
    }
}
