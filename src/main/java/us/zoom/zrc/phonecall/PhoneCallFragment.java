package us.zoom.zrc.phonecall;

import androidx.fragment.app.Fragment;

import us.zoom.zrc.base.app.ZRCFragmentManagerHelper;

/**
 * PSTN call screen; its own content belongs to the larger program.
 */
public class PhoneCallFragment extends Fragment {

    /** The instance already in the helper's fragment manager, else a new one. */
    public static PhoneCallFragment obtainPstnInstance(ZRCFragmentManagerHelper helper) {
        Fragment fragment = helper.getFragment(PhoneCallFragment.class.getName());
        return fragment instanceof PhoneCallFragment ? (PhoneCallFragment) fragment : new PhoneCallFragment();
    }
}
