package us.zoom.zrc.phonecall;

import androidx.fragment.app.Fragment;

import us.zoom.zrc.base.app.ZRCFragmentManagerHelper;

/**
 * SIP call screen; its own content belongs to the larger program.
 */
public class SipCallFragment extends Fragment {

    /** The instance already in the helper's fragment manager, else a new one. */
    public static SipCallFragment obtainSipCallFragment(ZRCFragmentManagerHelper helper) {
        Fragment fragment = helper.getFragment(SipCallFragment.class.getName());
        return fragment instanceof SipCallFragment ? (SipCallFragment) fragment : new SipCallFragment();
    }
}
