package us.zoom.zrc.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class PolycomTrioUtils {
    /**
     * On a Polycom Trio, hides the navigation in sticky immersive full screen; elsewhere nothing.
     */
    public static void setImmersiveModeForPolycomTrio(Window window) {
        if ("Polycom".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("Trio")) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
