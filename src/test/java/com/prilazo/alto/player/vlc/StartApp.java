/*
 * A JUnit entry point that runs the app under Robolectric and prints what it shows; it makes no
 * assertions. It installs the launcher's provider, builds MainActivity through AppRun with extras
 * taken from system properties, and then drives the activity through its lifecycle. Screens are
 * printed in two ways: a fragment lifecycle callback prints each screen as it stops, and a polling
 * loop prints the current navigation screen whenever its description changes. screen walks the
 * visible view tree and turns web pages, non-empty texts, progress bars and images into a
 * bracketed list.
 */
package com.prilazo.alto.player.vlc;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.prilazo.alto.player.vlc.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: launches MainActivity as the launcher does, with the extras given
 * as -Durl and -Djson (and -DcontrolsUrl for the launcher's device settings row), then prints
 * what the screen shows as it changes, for -Dseconds (default 8), and the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Sends the app's Log output to standard out, so it appears in between the printed
        // screens.
        ShadowLog.stream = System.out;
        AppRun.launcherProvider(property("controlsUrl"));
        // The activity is only created here, so the callback below can be registered before any
        // fragment stops.
        ActivityController<MainActivity> controller = AppRun.launch(property("url"), property("json")).create();
        MainActivity activity = controller.get();
        // a screen that the next one replaces is printed as it was when it stopped showing
        FragmentManager.FragmentLifecycleCallbacks replaced = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStopped(FragmentManager manager, Fragment fragment) {
                // The navigation host itself is skipped; only the screens it holds are printed.
                if (!(fragment instanceof NavHostFragment)) {
                    System.out.println(screen(fragment));
                }
            }
        };
        // true makes the callback recursive, so it also sees the fragments in the navigation
        // host's child manager.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(replaced, true);
        controller.start().postCreate(null).resume().visible();
        String shown = "";
        // Defaults to 8 seconds; a value that is not a number throws NumberFormatException.
        long end = System.currentTimeMillis() + 1000L * Long.parseLong(System.getProperty("seconds", "8"));
        while (System.currentTimeMillis() < end) {
            // Each round lets the main looper run about 250 ms of posted work, so the screen is
            // sampled about four times a second.
            AppRun.runFor(250);
            String screen = screen(activity);
            // Printing only on a change keeps a screen that stays the same from being repeated
            // every round.
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
        }
        // The callback is removed before teardown, so screens stopped by stop and destroy are not
        // printed.
        activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(replaced);
        controller.pause().stop().destroy();
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        // An empty property counts as unset, so -Durl= leaves that extra off the intent.
        return value == null || value.isEmpty() ? null : value;
    }

    /** The current screen's name and the texts, web page and loading state that show on it. */
    static String screen(MainActivity activity) {
        // This is null when the layout has no host, and screen then reports "none".
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment of the host's child manager is the screen currently
        // shown.
        return screen(host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    static String screen(Fragment current) {
        List<String> shown = new ArrayList<>();
        if (current != null && current.getView() != null) {
            collect(current.getView(), shown);
        }
        // With no fragment this gives "[screen] none []".
        return "[screen] " + (current == null ? "none" : current.getClass().getSimpleName()) + " " + shown;
    }

    private static void collect(View view, List<String> shown) {
        // Returning before the children are walked means a hidden view also hides its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            shown.add("page=" + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add("text=\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof android.widget.ProgressBar || view instanceof android.widget.ImageView) {
            // Adds ":" and the resource entry name when the view has an id, giving "ProgressBar"
            // or "ProgressBar:<entry name>".
            shown.add(view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : ":" + view.getResources().getResourceEntryName(view.getId())));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
