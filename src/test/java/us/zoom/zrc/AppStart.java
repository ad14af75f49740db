/*
 * Runs a start-up like a launcher tap under Robolectric and prints what the user would see. It
 * builds the entrance activity from the package's launch intent and lets two seconds of
 * main-looper time pass, so a delayed hand-off can run. It then builds whichever activity was
 * started next and prints that too. Each print gives the class name, the title and the text of
 * each visible, non-empty TextView in view-tree order.
 */
package us.zoom.zrc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints each screen it shows. Run by the README's start
 * command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(EntranceActivity.class, intent).setup().get();
        print(splash);
        // 2000 ms of simulated time, the point at which the entrance test sees the first-start
        // hand-off done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // A null result would fail at getComponent, so the run needs the entrance to have started
        // a screen by then.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        System.out.println("activity: " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle()
                + ", visible text:" + text);
    }

    private static void collectText(View view, StringBuilder text) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
