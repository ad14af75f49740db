/*
 * Shows a full-screen splash and then hands off to ActivityLauncher, which opens the screen for
 * the current app state; a new intent repeats that hand-off. When the app state is 0, the
 * launcher's onStart runs first and the hand-off waits 2000 ms; in other states it waits 800 ms. A
 * resource flag can skip the wait entirely.
 */
package us.zoom.zrc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import us.zoom.androidlib.util.ResourcesUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.zrc.model.Model;
import us.zoom.zrc.utils.DeviceInfoUtils;
import us.zoom.zrc.utils.PolycomTrioUtils;
import us.zoom.zrcbox.R;

/**
 * This is the entrance activity for zoom RC.
 * It displays the splash screen, then lets ActivityLauncher
 * launch the activity matching the app state.
 */
public class EntranceActivity extends Activity {
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static EntranceActivity activity = null;
    /**
     * Created on the thread that constructs the activity, so the delayed launch runs on the main
     * thread.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // config screen orientation.
        if (!UIUtil.isTablet(this)) {
            // Phones are locked to portrait; tablets keep their default orientation handling.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The title feature is requested before any content is set, which the platform requires.
        super.onCreate(savedInstanceState);

        activity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        PolycomTrioUtils.setImmersiveModeForPolycomTrio(getWindow());

        setContentView(R.layout.entrance);

        // launch the activity by app state
        launchActivityByAppState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // launch the activity by app state
        launchActivityByAppState();
    }

    private void launchActivityByAppState() {
        // Wait used when the app state is 0, after the launcher's onStart; other states wait 800
        // ms.
        long delayMills = 2000;
        if(Model.getDefault().getAppState() == 0) {
            ActivityLauncher.getDefault().onStart();
        } else {
            // Delay process app state.
            delayMills = 800;
        }

        // When the login config flag is false, the launch happens at once and the splash finishes;
        // true is passed as the fallback when the value is read.
        if (!ResourcesUtil.getBoolean(this, R.bool.zm_config_use_zoom_login, true)) {
            ActivityLauncher.getDefault().launchActivityByAppState(this);
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On the device that DeviceInfoUtils checks for, the splash is not finished
                    // here; everywhere else it finishes just before the launch.
                    if(!DeviceInfoUtils.isRunInYealinkCP960()) {
                        finish();
                    }
                    ActivityLauncher.getDefault().launchActivityByAppState(EntranceActivity.this);
                }
            }, delayMills);

        }

    }


}
