/*
 * Exercises the share-by-phone dialog and the screen it hosts in its content container, driven
 * through the shared Model and NotificationCenter. Before each test the model is reset to no SIP
 * calls, not a phone-only user, no number being called, outside a meeting and app state 1. A main
 * screen is then started, and After destroys it so the dialog's onStop unregisters its listeners.
 * Tests switch screens by posting events or setting model fields, then idle the main looper so
 * fragment transactions run. Each check inspects the child fragment in R.id.content.
 */
package us.zoom.zrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import us.zoom.zrc.base.app.ZRCFragmentManagerHelper;
import us.zoom.zrc.base.notification.NotificationCenter;
import us.zoom.zrc.base.notification.UserEvent;
import us.zoom.zrc.model.Model;
import us.zoom.zrc.model.SipCallInfoList;
import us.zoom.zrc.phonecall.PhoneCallFragment;
import us.zoom.zrc.phonecall.SipCallFragment;
import us.zoom.zrc.view.DialFragment;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;

@RunWith(RobolectricTestRunner.class)
public class ShareByPhoneDialogFragmentTest {
    private final Model model = Model.getDefault();
    private ActivityController<MainActivity> controller;
    private ZRCFragmentManagerHelper helper;

    @Before
    public void emptyModelAndAppScreen() {
        // Null becomes an empty list in Model, clearing calls left in the singleton by an earlier
        // test.
        model.setSipCallInfoList(null);
        model.setPurePhoneUser(false);
        model.setCallOutNumberInCalling(null);
        model.setInNormalMeeting(false);
        model.setAppState(1);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        helper = new ZRCFragmentManagerHelper(controller.get().getSupportFragmentManager());
    }

    @After
    public void closeAppScreen() {
        controller.pause().stop().destroy();
    }

    private ShareByPhoneDialogFragment show(String backText) {
        ShareByPhoneDialogFragment.show(helper, backText);
        idle();
        // This helper has no container id, so the lookup succeeds only if the dialog was added
        // with its class name as tag.
        return (ShareByPhoneDialogFragment) helper.getFragment(ShareByPhoneDialogFragment.class.getName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment screen(ShareByPhoneDialogFragment dialog) {
        return dialog.getChildFragmentManager().findFragmentById(R.id.content);
    }

    private static SipCallInfoList calls(boolean... incoming) {
        SipCallInfoList calls = new SipCallInfoList();
        for (boolean isIncoming : incoming) {
            calls.add(new ZRCIncomingSIPCall(isIncoming));
        }
        return calls;
    }

    @Test
    public void dialPadThenPstnCallThenBackCloses() {
        ShareByPhoneDialogFragment dialog = show("Meeting");
        assertTrue(screen(dialog) instanceof DialFragment);
        View back = dialog.getView().findViewById(R.id.back);
        assertEquals("Back to Meeting", back.getContentDescription());
        assertEquals("Meeting", ((TextView) back.findViewById(R.id.tv_back)).getText().toString());
        // A dial-out event with null data is expected to replace the dial pad with the PSTN call
        // screen.
        NotificationCenter.getDefault().post(UserEvent.DialOutPstnCall, null);
        idle();
        assertTrue(screen(dialog) instanceof PhoneCallFragment);
        back.performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void leavingTheCallClosesOnlyForOneIncomingSipCall() {
        // A single incoming call should open on the SIP screen. Entering a meeting with state 2 is
        // then expected to close the dialog.
        model.setSipCallInfoList(calls(true));
        ShareByPhoneDialogFragment dialog = show("Meeting");
        assertTrue(screen(dialog) instanceof SipCallFragment);
        model.setInNormalMeeting(true);
        model.setAppState(2);
        idle();
        assertFalse(dialog.isAdded());

        model.setInNormalMeeting(false);
        // With an incoming and an outgoing call, the same change should leave the dialog open and
        // fall back to the dial pad.
        model.setSipCallInfoList(calls(true, false));
        dialog = show("Meeting");
        assertTrue(screen(dialog) instanceof SipCallFragment);
        model.setInNormalMeeting(true);
        model.setAppState(2);
        idle();
        assertTrue(dialog.isAdded());
        assertTrue(screen(dialog) instanceof DialFragment);
    }

    @Test
    public void backIsDisabledInAppState6() {
        ShareByPhoneDialogFragment dialog = show(null);
        View back = dialog.getView().findViewById(R.id.back);
        assertEquals("Back", back.getContentDescription());
        assertEquals("Back", ((TextView) back.findViewById(R.id.tv_back)).getText().toString());
        // A down then up at (1,1) forms a tap on back. In state 6 the dialog is expected to stay
        // added.
        model.setAppState(6);
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(dialog.isAdded());
    }
}
