/*
 * Tests the certificate-failure dialog when fed one or more verify events. The show helper calls
 * show once per host and issuer pair on the same fragment instance, idling between calls, so later
 * events queue on a dialog that is already showing. Answers to the SDK are observed as PTApp log
 * lines. The block-unknown-certificate policy is static, so the After method resets it for
 * whichever test runs next.
 */
package us.zoom.zrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import us.zoom.zrc.model.Model;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.model.PolicyBlockUnknownSSLCert;
import us.zoom.zrcsdk.model.ZRCCertItem;
import us.zoom.zrcsdk.model.ZRCVerifyCertEvent;

@RunWith(RobolectricTestRunner.class)
public class CertItemVerifyFailedDialogFragmentTest {
    private final CertItemVerifyFailedDialogFragment fragment = new CertItemVerifyFailedDialogFragment();

    private Dialog show(String... hostsAndIssuers) {
        Model.getDefault().setAppState(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Steps by two because arguments come as host and issuer pairs. An odd count would index
        // past the end.
        for (int i = 0; i < hostsAndIssuers.length; i += 2) {
            ZRCCertItem certItem = new ZRCCertItem(hostsAndIssuers[i], hostsAndIssuers[i + 1]);
            fragment.show(activity.getSupportFragmentManager(), "cert", new ZRCVerifyCertEvent(certItem));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment.getDialog();
    }

    @After
    public void allowUnknownCertificates() {
        PolicyBlockUnknownSSLCert.setBlockUnknownSSLCert(false);
    }

    @Test
    public void trustAnswersEveryQueuedEventAndCloses() {
        Dialog dialog = show("a.example.test", "First CA", "b.example.test", "Second CA");
        String message = ((TextView) dialog.findViewById(R.id.zrc_security_certificate_info)).getText().toString();
        // The message should show the newest event's issuer, from the second pair.
        assertTrue(message, message.contains("Second CA"));
        dialog.findViewById(R.id.user_trust_anyway).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("PTApp");
        // One answer per queued event, in arrival order, each accepting and remembering the
        // certificate. After that the fragment is removed and its dialog hidden.
        assertEquals(2, answers.size());
        assertTrue(answers.get(0).msg.contains("host=a.example.test accept=true remember=true"));
        assertTrue(answers.get(1).msg.contains("host=b.example.test accept=true remember=true"));
        assertFalse(fragment.isAdded());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blockPolicyNamesTheHostAndOffersOnlyOk() {
        // With the policy on, the test expects the host named, the trust button gone and the
        // decline button labelled OK.
        PolicyBlockUnknownSSLCert.setBlockUnknownSSLCert(true);
        Dialog dialog = show("a.example.test", "First CA");
        String message = ((TextView) dialog.findViewById(R.id.zrc_security_certificate_info)).getText().toString();
        assertTrue(message, message.contains("a.example.test"));
        assertEquals(View.GONE, dialog.findViewById(R.id.user_trust_anyway).getVisibility());
        assertEquals("OK", ((TextView) dialog.findViewById(R.id.user_not_trust)).getText().toString());
    }
}
