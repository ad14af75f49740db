/* Stand-in for the room SDK's logger, which cannot be had here: hands on to android.util.Log. */
package us.zoom.zrcsdk.util;

import android.util.Log;

public class ZRCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
