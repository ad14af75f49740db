/*
 * Reports whether manufacturer and model both match one fixed device, ignoring case.
 */
package us.zoom.zrc.utils;

import android.os.Build;

public class DeviceInfoUtils {
    public static boolean isRunInYealinkCP960() {
        return "Yealink".equalsIgnoreCase(Build.MANUFACTURER) && "CP960".equalsIgnoreCase(Build.MODEL);
    }
}
