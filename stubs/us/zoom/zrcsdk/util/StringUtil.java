/* Stand-in for the room SDK's string helper, which cannot be had here. */
package us.zoom.zrcsdk.util;

public class StringUtil {
    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }
}
