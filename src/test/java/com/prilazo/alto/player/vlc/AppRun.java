package com.prilazo.alto.player.vlc;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.prilazo.alto.launcher.db.DataProvider;
import com.prilazo.alto.player.data.local.entities.device.DeviceInfo;
import com.prilazo.alto.player.vlc.ui.main.MainActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android and the launcher do: the process's start-up provider runs the
 * initializers, then MainActivity is launched with the launcher's extras.
 */
public final class AppRun {
    private AppRun() {
    }

    /** The launcher's provider (its stand-in) in place, holding this controls page URL (null: no row). */
    public static void launcherProvider(String controlsUrl) {
        Robolectric.setupContentProvider(DataProvider.class, "com.prilazo.alto.launcher.db.DataProvider");
        if (controlsUrl != null) {
            ContentValues row = new ContentValues();
            row.put(DeviceInfo.COLUMN_ID, DeviceInfo.DEFAULT_ID);
            row.put(DeviceInfo.COLUMN_PLAYER_URL, controlsUrl);
            RuntimeEnvironment.getApplication().getContentResolver().insert(
                    Uri.parse("content://com.prilazo.alto.launcher.db.DataProvider/" + DeviceInfo.TABLE_NAME), row);
        }
    }

    public static ActivityController<MainActivity> start(String url, String json) {
        return launch(url, json).setup();
    }

    /** The process started and MainActivity's launch built, not yet created. */
    public static ActivityController<MainActivity> launch(String url, String json) {
        // a new process: no Koin yet, and the start-up library has initialized nothing
        GlobalContext.INSTANCE.stopKoin();
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (json != null) {
            intent.putExtra("json", json);
        }
        return Robolectric.buildActivity(MainActivity.class, intent);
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
