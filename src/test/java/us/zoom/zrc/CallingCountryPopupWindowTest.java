/*
 * Checks the country popup against a four-entry list that holds one country twice. The show helper
 * sets the app state and opens a main screen. It anchors the popup to the screen's content view
 * and drains the main looper so the list lays out. It then reads back each row's text, starring
 * the checked row. The tests expect the duplicate dropped, the given id checked, a click reported
 * through the listener and the popup closed.
 */
package us.zoom.zrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.zrc.model.Model;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.model.ZRCMeetingInfoCountryCode;

@RunWith(RobolectricTestRunner.class)
public class CallingCountryPopupWindowTest {
    private final List<String> reported = new ArrayList<>();
    private CallingCountryPopupWindow popup;

    /** Shows the popup and returns the text of each row, with a star on the checked one. */
    private List<String> show(String countryId) {
        // Any state but 0 makes ZRCActivity.checkIsInit return true instead of launching the
        // entrance.
        Model.getDefault().setAppState(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZRCMeetingInfoCountryCode us = new ZRCMeetingInfoCountryCode("1", "United States", "+1");
        // The same object sits at positions 0 and 2, and the expected rows list it once.
        popup = new CallingCountryPopupWindow(activity, countryId, Arrays.asList(us,
                new ZRCMeetingInfoCountryCode("44", "United Kingdom", "+44"), us,
                new ZRCMeetingInfoCountryCode("33", "France", "+33")));
        popup.setListener(reported::add);
        popup.showAsDropDown(activity.findViewById(android.R.id.content));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = popup.getContentView().findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) list.getChildAt(i);
            rows.add((row.isChecked() ? "*" : "") + row.getText());
        }
        return rows;
    }

    @Test
    public void listsEachCountryOnceAndReportsTheClickedRow() {
        assertEquals(Arrays.asList("United States (+1)", "*United Kingdom (+44)", "France (+33)"), show("44"));
        ListView list = popup.getContentView().findViewById(R.id.list);
        // Once the duplicate is gone, position 2 is France, so the listener should receive 33.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("33"), reported);
    }

    @Test
    public void unknownCountryLeavesNoRowChecked() {
        assertEquals(Arrays.asList("United States (+1)", "United Kingdom (+44)", "France (+33)"), show("999"));
    }
}
