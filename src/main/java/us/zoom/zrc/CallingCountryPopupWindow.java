/*
 * Shows a drop-down popup of calling countries. The constructor copies the given codes without
 * duplicates and hands that list to an adapter, which marks and scrolls to the entry matching
 * countryId. The popup width comes from a dimension resource. A tap dismisses the popup and
 * reports the chosen country id to the listener set through setListener, if there is one.
 * positionTriangleTo can then line the arrow view up with an anchor view.
 */
package us.zoom.zrc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrc.login.util.ZRCPopupWindowUtils;
import us.zoom.zrc.view.CallingCountryFragment;
import us.zoom.zrc.view.TriangleView;
import us.zoom.zrc.view.adapter.CallingCountryPopWindowAdapter;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.model.ZRCMeetingInfoCountryCode;

public class CallingCountryPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private TriangleView triangleView;
    private CallingCountryFragment.CallinCountryListItemListener listener;
    /**
     * Deduplicated copy of the constructor's codes; the adapter is built on this same list object.
     */
    private List<ZRCMeetingInfoCountryCode> list;

    public void setListener(CallingCountryFragment.CallinCountryListItemListener listener) {
        this.listener = listener;
    }

    public CallingCountryPopupWindow(Context context, String countryId, List<ZRCMeetingInfoCountryCode> list) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.calling_country_pop, null);
        int pixWidth = context.getResources().getDimensionPixelOffset(R.dimen.zrc_meeting_country_popup_window_width);

        triangleView = contentView.findViewById(R.id.icon);
        int iconWidth = context.getResources().getDrawable(R.drawable._ae).getIntrinsicWidth();
        // Places the arrow at 30% of the popup width plus half the icon's intrinsic width; e.g. a
        // 400 px popup and a 20 px icon give x = 120 + 10 = 130.
        triangleView.setX((int)(pixWidth * 0.3f) + iconWidth / 2);

        ListView lv = contentView.findViewById(R.id.list);
        // Must be filled by buildList before the adapter is created, since the adapter receives
        // this list.
        this.list = new ArrayList<>();
        buildList(list);
        CallingCountryPopWindowAdapter adapter = new CallingCountryPopWindowAdapter(context, this.list);
        int position = adapter.getDefaultPosition(countryId);
        adapter.setDefaultPosition(position);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // Only a position above -1 scrolls the list; otherwise the list opens at its top.
        if(position > -1) {
            lv.setSelection(position);
        }

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(pixWidth);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(contentView);
    }

    /**
     * Remove duplicate entries
     */
    private void buildList(List<ZRCMeetingInfoCountryCode> list) {
        // Keeps the first occurrence of each code, compared with equals(), and keeps the original
        // order; e.g. [A, B, A] becomes [A, B]. contains makes this quadratic in the list size.
        List<ZRCMeetingInfoCountryCode> l = new ArrayList<>();

        for(int i=0;i<list.size();i++) {
            if(l.contains(list.get(i))) {
                continue;
            }
            l.add(list.get(i));
        }

        // The field is cleared and refilled rather than reassigned, so any holder of the same list
        // object sees the result.
        this.list.clear();
        this.list.addAll(l);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before checking the listener, so a tap closes the popup even when no listener
        // is set.
        dismiss();
        if(listener != null) {
            Adapter adapter = parent.getAdapter();
            // Reads the item from the adapter so the reported id is the one in the tapped row.
            ZRCMeetingInfoCountryCode data = (ZRCMeetingInfoCountryCode) adapter.getItem(position);
            listener.onItemClick(data.getCountryId());
        }
    }

    public void positionTriangleTo(View anchor) {
        if (anchor == null || triangleView == null) return;
        ZRCPopupWindowUtils.updateArrowToCenterHorizontal(anchor, triangleView);
    }
}
