/* Stand-in for the vendor's Android helper library, which cannot be had here. */
package us.zoom.androidlib.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesUtil {
    public static boolean getBoolean(Context context, int id, boolean defaultValue) {
        try {
            return context.getResources().getBoolean(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
