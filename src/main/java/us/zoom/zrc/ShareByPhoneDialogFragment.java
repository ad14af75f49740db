/*
 * Hosts phone-call sharing in a full-window dialog. Its content area holds one child fragment at a
 * time: a dial pad, a SIP call view or a PSTN call view. The static helpers reuse the single
 * instance registered under the class name, show it if needed, then switch its content. Each start
 * picks content from the model in this order: SIP calls, then a phone-only user or an outgoing
 * number, otherwise the dial pad. The SIP branch also decides whether ending the call closes the
 * dialog. Model notifications switch to the PSTN view on a dial-out and, when a normal meeting has
 * no outgoing number, either close the dialog or fall back to the dial pad.
 */
package us.zoom.zrc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import us.zoom.androidlib.util.AccessibilityUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.zrc.base.app.ZRCDialogFragment;
import us.zoom.zrc.base.app.ZRCFragmentManagerHelper;
import us.zoom.zrc.base.notification.ModelEvent;
import us.zoom.zrc.base.notification.NotificationEvent;
import us.zoom.zrc.base.notification.UserEvent;
import us.zoom.zrc.model.Model;
import us.zoom.zrc.model.SipCallInfoList;
import us.zoom.zrc.phonecall.PhoneCallFragment;
import us.zoom.zrc.phonecall.SipCallFragment;
import us.zoom.zrc.view.DialFragment;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.util.StringUtil;
import us.zoom.zrcsdk.util.ZRCLog;

public class ShareByPhoneDialogFragment extends ZRCDialogFragment {
    public static final String TAG = "ShareByPhoneDialogFragment";
    /**
     * Label for the back link; a null or empty value shows the plain back string instead.
     */
    private String backTitle;
    private View view;

    private DialFragment mDialFragment;
    private Fragment mCallOutFragment;
    /**
     * Null until onStart decides. The SIP branch sets it only while it is null: true only when
     * exactly one SIP call exists and its foreground call is incoming. The other branches always
     * reset it to false.
     */
    private Boolean mFinishAfterDismiss;

    public static void show(ZRCFragmentManagerHelper fragmentManagerHelper, String backText) {
        ShareByPhoneDialogFragment fragment = (ShareByPhoneDialogFragment) fragmentManagerHelper
                .getFragment(ShareByPhoneDialogFragment.class.getName());
        // An instance that is already added returns early, without updating backTitle.
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        if (fragment == null) {
            fragment = new ShareByPhoneDialogFragment();
        }
        fragment.backTitle = backText;
        fragmentManagerHelper.showDialogFragment(fragment,
                ShareByPhoneDialogFragment.class.getName());
        // Runs pending transactions now so the fragment is attached before showSipCall or
        // showPstnCall look it up.
        fragmentManagerHelper.executePendingTransactions();
    }

    public static void showSipCall(ZRCFragmentManagerHelper fragmentManagerHelper, String backText) {
        show(fragmentManagerHelper, backText);
        ShareByPhoneDialogFragment fragment = (ShareByPhoneDialogFragment) fragmentManagerHelper
                .getFragment(ShareByPhoneDialogFragment.class.getName());
        // If the lookup still returns null, the content is not switched.
        if (fragment != null) {
            fragment.showSipCallFragment();
        }
    }

    public static void showPstnCall(ZRCFragmentManagerHelper fragmentManagerHelper, String backText) {
        show(fragmentManagerHelper, backText);
        ShareByPhoneDialogFragment fragment = (ShareByPhoneDialogFragment) fragmentManagerHelper
                .getFragment(ShareByPhoneDialogFragment.class.getName());
        if (fragment != null) {
            fragment.showPstnCallFragment();
        }
    }

    public static void dismiss(ZRCFragmentManagerHelper fragmentManagerHelper) {
        ShareByPhoneDialogFragment fragment = (ShareByPhoneDialogFragment) fragmentManagerHelper
                .getFragment(ShareByPhoneDialogFragment.class.getName());
        if (fragment != null && fragment.isAdded()) {
            fragment.safeDismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Child fragments shown through this fragment's helper go into R.id.content, the same
        // container the show methods replace.
        getFragmentManagerHelper().setContainerViewId(R.id.content);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        view = inflater.inflate(R.layout.share_by_phone, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The window exists only after super.onStart, so the full-screen layout is applied
            // here.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Registration runs on every start so that notifications and model property changes reach
        // this fragment while it is shown.
        getRetainFragment().registerNotification();
        getRetainFragment().registerOnPropertyChangedCallback(Model.getDefault());
        if (shouldShowSipCall()) {
            if (mFinishAfterDismiss == null) {
                SipCallInfoList sipCallInfoList = Model.getDefault().getSipCallInfoList();
                // With zero or several SIP calls the dialog stays open after the call UI ends;
                // with exactly one, it closes only if that call is incoming.
                if (sipCallInfoList.size() != 1) {
                    mFinishAfterDismiss = false;
                } else {
                    ZRCIncomingSIPCall foregroundCall = sipCallInfoList.getForegroundCall();
                    mFinishAfterDismiss = foregroundCall != null && foregroundCall.isIncomingCall();
                }
            }
            showSipCallFragment();
        } else if (shouldShowPstnCall()) {
            showPstnCallFragment();
            mFinishAfterDismiss = false;
        } else {
            showDialFragment();
            mFinishAfterDismiss = false;
        }
        // Runs after the content is chosen and uses backTitle as the last show call set it.
        setupBackView();
    }

    public void onBackPressed() {
        // Back closes the dialog only while both the back icon and the back text are enabled.
        if (isBackViewEnabled()) {
            this.safeDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initAccessibility();
    }

    private void initAccessibility() {
        final View backView = view.findViewById(R.id.back);
        if (AccessibilityUtil.isSpokenFeedbackEnabled(getContext()) && backView != null) {
            // Only when spoken feedback is on, waits 1500 ms, then moves focus to the back view
            // and announces it.
            backView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backView.requestFocus();
                    AccessibilityUtil.sendAccessibilityFocusEvent(backView);
                }
            }, 1500);
        }
    }

    private void setupBackView() {
        String title = backTitle;
        View backView = view.findViewById(R.id.back);
        TextView tvTitle = view.findViewById(R.id.tv_back);
        // E.g. a title of "Lobby" fills R.string.back_to with "Lobby"; a null or empty title makes
        // both the text and the description the plain back string.
        String backViewContentDescription = getString(R.string.back_to, title);
        if (StringUtil.isEmptyOrNull(title)) {
            title = getString(R.string.back);
            backViewContentDescription = title;
        }
        tvTitle.setText(title);
        backView.setContentDescription(backViewContentDescription);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareByPhoneDialogFragment.this.onBackPressed();
            }
        });
    }

    private void setBackViewEnabled(boolean enabled) {
        view.findViewById(R.id.back).setEnabled(enabled);
    }

    private boolean isBackViewEnabled() {
        TextView backView = view.findViewById(R.id.tv_back);
        View backIcon = view.findViewById(R.id.img_back);
        return backIcon.isEnabled() && backView.isEnabled();
    }

    private void showDialFragment() {
        if (getActivity() == null) {
            return;
        }
        // The dial fragment is created once and reused; replace is skipped while it is already
        // added.
        if(mDialFragment == null) {
            mDialFragment = new DialFragment();
        }
        if(!mDialFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.replace(R.id.content, mDialFragment);
            // After the commit runs, phones hide the title row for the dial pad, and the call
            // views show it again; the null check covers a callback that fires after the dialog's
            // view is gone.
            fragmentTransaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        ZRCLog.i(TAG, "showDialFragment run() called,  but view is null.");
                        return;
                    }
                    View layoutTitle = view.findViewById(R.id.ll_title);
                    if (layoutTitle != null && !UIUtil.isTabletOrTV(getActivity())) {
                        layoutTitle.setVisibility(View.GONE);
                    }
                }
            });
            fragmentTransaction.commit();
        }
    }

    private void showSipCallFragment() {
        if (getActivity() == null) {
            return;
        }
        // The SIP fragment is obtained through the fragment helper and replaces whatever fills the
        // content area, unless it is already added.
        mCallOutFragment = SipCallFragment.obtainSipCallFragment(this.getFragmentManagerHelper());
        if(!mCallOutFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.replace(R.id.content, mCallOutFragment);
            fragmentTransaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        ZRCLog.i(TAG, "showSipCallFragment run() called,  but view is null.");
                        return;
                    }
                    View layoutTitle = view.findViewById(R.id.ll_title);
                    if (layoutTitle != null && !UIUtil.isTabletOrTV(getActivity())) {
                        layoutTitle.setVisibility(View.VISIBLE);
                    }
                }
            });
            fragmentTransaction.commit();
        }
    }

    private void showPstnCallFragment() {
        if (getActivity() == null) {
            return;
        }
        // Shares mCallOutFragment with the SIP path, so the field holds whichever call view was
        // shown last.
        mCallOutFragment = PhoneCallFragment.obtainPstnInstance(getFragmentManagerHelper());
        if(!mCallOutFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.replace(R.id.content, mCallOutFragment);
            fragmentTransaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        ZRCLog.i(TAG, "showPstnCallFragment run() called,  but view is null.");
                        return;
                    }
                    View layoutTitle = view.findViewById(R.id.ll_title);
                    if (layoutTitle != null && !UIUtil.isTabletOrTV(getActivity())) {
                        layoutTitle.setVisibility(View.VISIBLE);
                    }
                }
            });
            fragmentTransaction.commit();
        }
    }

    private boolean shouldShowSipCall() {
        //判断是否存在sip电话，存在则弹出sip电话，不存在时判断是否是pstn电话。
        return !Model.getDefault().getSipCallInfoList().isEmpty();
    }

    private boolean shouldShowPstnCall() {
        // True when the meeting has a phone-only user or a non-empty outgoing number in progress.
        return Model.getDefault().hasPurePhoneUser() ||
                !StringUtil.isEmptyOrNull(Model.getDefault().getCallOutNumberInCalling());
    }


    @Override
    public void onReceivedNotificationInActive(NotificationEvent event, Object data) {
        super.onReceivedNotificationInActive(event, data);

        if(UserEvent.DialOutPstnCall == event) {
            handleDialOutPstnCall();
        } else if(ModelEvent.OnEnterState == event) {
            onEnterState();
        }
    }

    private void onEnterState() {
        // The back view is disabled while the app state is 6 and enabled in every other state.
        setBackViewEnabled(Model.getDefault().getAppState() != 6);
        // Reaching a normal meeting with no outgoing number is treated as the end of the
        // phone-call UI.
        if(Model.getDefault().isInNormalMeeting() && TextUtils.isEmpty(Model.getDefault().getCallOutNumberInCalling())) {
            handlePhoneCallUIDismiss();
        }
    }

    private void handleDialOutPstnCall() {
        showPstnCallFragment();
    }

    /**
     * 处理标注为PhoneCall UI的消失事件
     */
    public void handlePhoneCallUIDismiss() {
        // True only in the single-incoming-SIP case from onStart; then the dialog closes,
        // otherwise the dial pad is shown again.
        if (mFinishAfterDismiss != null && mFinishAfterDismiss) {
            safeDismiss();
        } else {
            showDialFragment();
        }
    }
}
