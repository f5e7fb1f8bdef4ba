package com.prilazo.alto.player.vlc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.prilazo.alto.player.vlc.ui.main.MainActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android and the launcher do: the process's start-up provider runs the
 * initializers, then MainActivity is launched with the launcher's extras.
 */
public final class AppRun {
    private AppRun() {
    }

    public static ActivityController<MainActivity> start(String url, String json) {
        GlobalContext.INSTANCE.stopKoin();
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (json != null) {
            intent.putExtra("json", json);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Lets the main thread run what was posted to it for about this long. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
