/* Stand-in for the room SDK's PTApp, which cannot be had here: it logs each call it gets. */
package us.zoom.zrcsdk;

import us.zoom.zrcsdk.model.ZRCVerifyCertEvent;
import us.zoom.zrcsdk.util.ZRCLog;

public class PTApp {
    private static final String TAG = "PTApp";

    public void userInputUsernamePasswordForProxy(String host, int port, String userName, String password, boolean cancel) {
        ZRCLog.i(TAG, "userInputUsernamePasswordForProxy host=" + host + " port=" + port + " userName=" + userName + " cancel=" + cancel);
    }

    public void VTLSConfirmAcceptCertItem(ZRCVerifyCertEvent event, boolean accept, boolean remember) {
        ZRCLog.i(TAG, "VTLSConfirmAcceptCertItem host=" + event.getCert_item_().getHost_name_() + " accept=" + accept + " remember=" + remember);
    }
}
