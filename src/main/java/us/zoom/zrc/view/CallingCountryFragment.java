package us.zoom.zrc.view;

import androidx.fragment.app.Fragment;

/**
 * Calling-country screen of the larger program; here it holds the listener of its list.
 */
public class CallingCountryFragment extends Fragment {

    public interface CallinCountryListItemListener {
        void onItemClick(String countryId);
    }
}
