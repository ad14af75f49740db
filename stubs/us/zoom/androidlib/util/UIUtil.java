/* Stand-in for the vendor's Android helper library, which cannot be had here. */
package us.zoom.androidlib.util;

import android.content.Context;
import android.content.res.Configuration;

public class UIUtil {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTabletOrTV(Context context) {
        int uiModeType = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return isTablet(context) || uiModeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
