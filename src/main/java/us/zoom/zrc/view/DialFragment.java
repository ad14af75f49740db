package us.zoom.zrc.view;

import androidx.fragment.app.Fragment;

/**
 * Dial pad screen; its own content belongs to the larger program.
 */
public class DialFragment extends Fragment {
}
