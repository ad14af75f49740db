/*
 * Times the entrance activity's hand-off to the main screen under Robolectric's paused main
 * looper. launch records the uptime clock before building the activity. idleUntil advances the
 * looper to an absolute offset from that moment, so the checks at 799 and 800 ms bracket the delay
 * exactly. The tests expect a first start to set app state 1 and finish, a later start to wait 800
 * ms, and one device model to keep the entrance open.
 */
package us.zoom.zrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import us.zoom.zrc.model.Model;

@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest {

    private long launchedAt;

    private EntranceActivity launch() {
        launchedAt = SystemClock.uptimeMillis();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(EntranceActivity.class, intent).setup().get();
    }

    /** Runs the main looper until this many milliseconds after the launch. */
    private void idleUntil(long millis) {
        // Advances by target minus time already elapsed. With a launch at 1000, now at 1300 and a
        // target of 800, it advances 500 ms to 1800.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchedAt + millis - SystemClock.uptimeMillis()));
    }

    private static String nextStarted(EntranceActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsSplashThenStartsTheAppAndMainActivity() {
        Model.getDefault().setAppState(0);
        EntranceActivity activity = launch();
        idleUntil(2000);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
        assertEquals(1, Model.getDefault().getAppState());
    }

    @Test
    public void startedAppWaits800MsAndCp960KeepsTheEntrance() {
        Model.getDefault().setAppState(1);
        EntranceActivity activity = launch();
        // Nothing has started at 799 ms, and one millisecond more must start the main screen.
        idleUntil(799);
        assertNull(nextStarted(activity));
        idleUntil(800);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));

        // Lowercase on purpose: DeviceInfoUtils compares ignoring case, so these still match.
        ShadowBuild.setManufacturer("yealink");
        ShadowBuild.setModel("cp960");
        EntranceActivity onCp960 = launch();
        idleUntil(800);
        assertEquals(MainActivity.class.getName(), nextStarted(onCp960));
        assertFalse(onCp960.isFinishing());
    }
}
