package us.zoom.zrc.base.app;

import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;

import us.zoom.zrc.base.notification.NotificationEvent;

/**
 * The app's base dialog fragment.
 */
public class ZRCDialogFragment extends DialogFragment {
    private ZRCFragmentManagerHelper fragmentManagerHelper;
    private final ZRCRetainFragment retainFragment = new ZRCRetainFragment(this);

    /** One helper over the child fragment manager. */
    public ZRCFragmentManagerHelper getFragmentManagerHelper() {
        if (fragmentManagerHelper == null) {
            fragmentManagerHelper = new ZRCFragmentManagerHelper(getChildFragmentManager());
        }
        return fragmentManagerHelper;
    }

    public ZRCRetainFragment getRetainFragment() {
        return retainFragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        retainFragment.unregisterAll();
    }

    public void safeDismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void requestWindowFeature(int featureId) {
        getDialog().requestWindowFeature(featureId);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        getDialog().setCanceledOnTouchOutside(cancel);
    }

    /** A notification posted while this fragment is started. */
    public void onReceivedNotificationInActive(NotificationEvent event, Object data) {
    }

    /** A property change of an observable registered while this fragment is started. */
    public void onPropertyChanged(Observable sender, int propertyId) {
    }
}
