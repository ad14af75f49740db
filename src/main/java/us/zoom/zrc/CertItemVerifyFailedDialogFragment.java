/*
 * Shows a non-cancelable dialog that asks whether to trust certificates that failed verification.
 * Every event passed to show while the dialog is up is queued, and the message shows the newest
 * one. When the policy blocks unknown certificates, the trust button is hidden and the other
 * button reads OK. Either button dismisses the dialog and sends the SDK one confirmation per
 * queued event, all accepting or all rejecting, then empties the queue. The queue survives
 * recreation through the instance-state bundle.
 */
package us.zoom.zrc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.zrc.base.app.ZRCAlertDialog;
import us.zoom.zrc.base.app.ZRCDialogFragment;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.ZRCSdk;
import us.zoom.zrcsdk.model.PolicyBlockUnknownSSLCert;
import us.zoom.zrcsdk.model.ZRCVerifyCertEvent;

public class CertItemVerifyFailedDialogFragment extends ZRCDialogFragment implements View.OnClickListener{
    private TextView msg;
    private View trustBtn;
    private TextView untrustBtn;
    /**
     * Events awaiting an answer, in arrival order; show fills it, and onClick answers them all
     * together and then clears it.
     */
    private List<ZRCVerifyCertEvent> verifyCertEvents;

    private static final String CERT_EVENTS_KEY = "CERT_EVENTS_KEY";

    public CertItemVerifyFailedDialogFragment(){
        verifyCertEvents = new ArrayList<>();
        // Together with the builder's setCancelable(false), this keeps back presses and outside
        // taps from closing the dialog, so only a button ends it.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZRCAlertDialog.Builder builder = new ZRCAlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.activity_cert_item_verify_failed, null);
        msg = view.findViewById(R.id.zrc_security_certificate_info);
        trustBtn = view.findViewById(R.id.user_trust_anyway);
        untrustBtn = view.findViewById(R.id.user_not_trust);
        trustBtn.setOnClickListener(this);
        untrustBtn.setOnClickListener(this);

        // After recreation the queue is restored from the bundle written in onSaveInstanceState,
        // replacing the empty list made by the constructor.
        if (savedInstanceState != null && savedInstanceState.containsKey(CERT_EVENTS_KEY)) {
            verifyCertEvents = (List<ZRCVerifyCertEvent>) savedInstanceState.getSerializable(CERT_EVENTS_KEY);
        }
        if(verifyCertEvents == null || verifyCertEvents.isEmpty()) {
            // no event to handle, so dismiss
            dismissAllowingStateLoss();
        } else {
            // Shows the last event, matching what show displays for the newest arrival.
            updateMsg(verifyCertEvents.get(verifyCertEvents.size()-1));
        }
        builder.setView(view);
        final Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast needs the list to be Serializable; the ArrayList from the constructor is, and a
        // restored list is the one written here.
        outState.putSerializable(CERT_EVENTS_KEY, (Serializable) verifyCertEvents);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Every queued event gets the same answer; because the button check sits inside the loop,
        // a click from any other view sends nothing.
        for (ZRCVerifyCertEvent verifyCertEvent: verifyCertEvents) {
            if (v == trustBtn) {
                ZRCSdk.getInstance().getPTApp().VTLSConfirmAcceptCertItem(verifyCertEvent, true, true);
            } else if (v == untrustBtn) {
                ZRCSdk.getInstance().getPTApp().VTLSConfirmAcceptCertItem(verifyCertEvent, false, false);
            }
        }
        // Emptying the queue keeps a later show from sending answers for events already answered.
        verifyCertEvents.clear();
    }

    public void show(FragmentManager fragmentManager, String tag, ZRCVerifyCertEvent verifyCertEvent) {
        verifyCertEvents.add(verifyCertEvent);
        // The first event shows the fragment, and onCreateDialog then fills the message; while the
        // fragment is already added, only the message changes to the new event.
        if (!isAdded()) {
            super.show(fragmentManager, tag);
        } else {
            updateMsg(verifyCertEvent);
        }
    }

    private void updateMsg(ZRCVerifyCertEvent verifyCertEvent) {
        if (verifyCertEvent == null ) {
            return;
        }
        // In block mode the message names the host, and only the reject button is left, relabelled
        // OK, so every queued event is rejected.
        if (PolicyBlockUnknownSSLCert.isBlockUnknownSSLCert()) {
            msg.setText(getString(R.string.security_block_message_with_host,  verifyCertEvent.getCert_item_().getHost_name_()));

            untrustBtn.setText(R.string.ok);
            trustBtn.setVisibility(View.GONE);
        } else {
            // Otherwise both buttons stay, and the message names the certificate issuer.
            msg.setText(String.format(getString(R.string.security_warning_message), verifyCertEvent.getCert_item_().getIssuer_()));
        }
    }
}
