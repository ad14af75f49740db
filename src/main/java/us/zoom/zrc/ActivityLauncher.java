package us.zoom.zrc;

import android.app.Activity;
import android.content.Intent;

import us.zoom.zrc.model.Model;

/**
 * Starts the app and the screen that matches the app state.
 */
public class ActivityLauncher {
    private static final ActivityLauncher instance = new ActivityLauncher();

    public static ActivityLauncher getDefault() {
        return instance;
    }

    /**
     * Starts the app: its state moves from 0 (not started, checked by the caller) to 1 (started).
     * Later states come from the SDK.
     */
    public void onStart() {
        Model.getDefault().setAppState(1);
    }

    /**
     * The entrance for app state 0, which starts the app, the main screen for any other.
     */
    public void launchActivityByAppState(Activity activity) {
        Class<?> target = Model.getDefault().getAppState() == 0 ? EntranceActivity.class : MainActivity.class;
        activity.startActivity(new Intent(activity, target));
    }
}
