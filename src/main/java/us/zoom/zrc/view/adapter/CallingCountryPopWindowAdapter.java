/*
 * Backs a single-choice list of countries. Each row is the platform's single-choice checked text
 * row showing name and calling code, and only the row at the stored default position is checked.
 * Callers find a position by country id with getDefaultPosition and store it with
 * setDefaultPosition.
 */
package us.zoom.zrc.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import us.zoom.zrcsdk.model.ZRCMeetingInfoCountryCode;

/**
 * Rows of calling countries, each with its name and calling code; the default row is checked.
 */
public class CallingCountryPopWindowAdapter extends BaseAdapter {
    private final Context context;
    private final List<ZRCMeetingInfoCountryCode> list;
    /**
     * -1 matches no row, so nothing is checked until a real position is set.
     */
    private int defaultPosition = -1;

    public CallingCountryPopWindowAdapter(Context context, List<ZRCMeetingInfoCountryCode> list) {
        this.context = context;
        this.list = list;
    }

    /** Index of the first entry with this id, -1 when none has it. */
    public int getDefaultPosition(String countryId) {
        // Linear scan from the start, so among duplicate ids the first wins. With id 44 at index
        // 1, "44" gives 1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCountryId().equals(countryId)) {
                return i;
            }
        }
        return -1;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. The cast holds because each row this adapter
        // inflates comes from that layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        ZRCMeetingInfoCountryCode item = list.get(position);
        row.setText(item.getCountryName() + " (" + item.getCountryCode() + ")");
        row.setChecked(position == defaultPosition);
        return row;
    }
}
