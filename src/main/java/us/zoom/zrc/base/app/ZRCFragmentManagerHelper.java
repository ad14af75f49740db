package us.zoom.zrc.base.app;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Finds and shows fragments in one fragment manager.
 */
public class ZRCFragmentManagerHelper {
    private final FragmentManager fragmentManager;
    private int containerViewId;

    public ZRCFragmentManagerHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setContainerViewId(int containerViewId) {
        this.containerViewId = containerViewId;
    }

    /**
     * The fragment with this tag, else the one in the container when its class has this name.
     */
    public Fragment getFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null && containerViewId != 0) {
            Fragment inContainer = fragmentManager.findFragmentById(containerViewId);
            if (inContainer != null && inContainer.getClass().getName().equals(tag)) {
                fragment = inContainer;
            }
        }
        return fragment;
    }

    public void showDialogFragment(DialogFragment fragment, String tag) {
        fragment.show(fragmentManager, tag);
    }

    public void executePendingTransactions() {
        fragmentManager.executePendingTransactions();
    }
}
