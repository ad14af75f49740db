/*
 * Tests the proxy credentials screen, opened with a host and port as intent extras. With the app
 * started, it expects the screen to mark the SDK's proxy view as showing and size its panel to
 * half the screen height. On submit it should pass host, port and user name to the SDK, store them
 * as the SDK's proxy info and finish. Destroying it should clear the showing flag. Before the app
 * starts, it expects a hand-off to the entrance with no form built.
 */
package us.zoom.zrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import us.zoom.zrc.model.Model;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.ZRCSdk;
import us.zoom.zrcsdk.ZRCSdkContext;
import us.zoom.zrcsdk.model.ProxyInfo;

@RunWith(RobolectricTestRunner.class)
public class ProxyNamePasswordActivityTest {
    private final ZRCSdkContext sdkContext = ZRCSdk.getInstance().getZRCSdkContext();

    private static ActivityController<ProxyNamePasswordActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProxyNamePasswordActivity.class)
                .putExtra("proxyHost", "proxy.example.test").putExtra("port", 3128);
        return Robolectric.buildActivity(ProxyNamePasswordActivity.class, intent).setup();
    }

    @Test
    public void submitHandsCredentialsToTheSdkAndKeepsThem() {
        Model.getDefault().setAppState(1);
        ActivityController<ProxyNamePasswordActivity> controller = start();
        ProxyNamePasswordActivity activity = controller.get();
        assertTrue(sdkContext.isProxyViewshowing());
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // Integer division, so an odd height such as 1921 expects 960.
        assertEquals(screen.heightPixels / 2, activity.findViewById(R.id.layout).getLayoutParams().height);
        ((EditText) activity.findViewById(R.id.user_name)).setText("alice");
        ((EditText) activity.findViewById(R.id.user_pwd)).setText("secret");
        activity.findViewById(R.id.submit).performClick();

        // The SDK call is read from the first PTApp log line. The password is typed but not looked
        // for there.
        String call = ShadowLog.getLogsForTag("PTApp").get(0).msg;
        assertTrue(call, call.contains("host=proxy.example.test port=3128 userName=alice"));
        ProxyInfo proxyInfo = sdkContext.getProxyInfo();
        assertEquals("proxy.example.test", proxyInfo.getProxyHost());
        assertEquals(3128, proxyInfo.getPort());
        assertEquals("alice", proxyInfo.getUserName());
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle, since finish alone leaves the Robolectric activity
        // undestroyed.
        controller.pause().stop().destroy();
        assertFalse(sdkContext.isProxyViewshowing());
    }

    @Test
    public void beforeTheAppStartsItHandsOverToTheEntrance() {
        Model.getDefault().setAppState(0);
        // Cleared first, so the final check reflects this run and not a flag left on the shared
        // SDK context by another test.
        sdkContext.setProxyViewshowing(false);
        ProxyNamePasswordActivity activity = start().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(sdkContext.isProxyViewshowing());
        // A null submit view shows the form layout was never inflated.
        assertNull(activity.findViewById(R.id.submit));
    }
}
