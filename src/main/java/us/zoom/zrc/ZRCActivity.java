package us.zoom.zrc;

import androidx.fragment.app.FragmentActivity;

import us.zoom.zrc.model.Model;

/**
 * Base activity of the app's screens.
 */
public class ZRCActivity extends FragmentActivity {

    /**
     * False when the app is not started yet: the entrance is launched to start it and this
     * activity finishes.
     */
    protected boolean checkIsInit() {
        if (Model.getDefault().getAppState() != 0) {
            return true;
        }
        ActivityLauncher.getDefault().launchActivityByAppState(this);
        finish();
        return false;
    }
}
