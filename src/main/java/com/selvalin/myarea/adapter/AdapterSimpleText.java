/*
 * Shows an array of strings as a text list, one inflated lay_txt row per string, and recycles rows
 * through a Holder stored in the row tag.
 */
package com.selvalin.myarea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvalin.myarea.R;

public class AdapterSimpleText extends BaseAdapter {
    Context context;
    LayoutInflater in;
    String[] dashboardname;
    TextView TextView;
    private int[] colors = new int[]{0x99FFFFFF, 0x99FFFFFF};

    public AdapterSimpleText(Context c, String[] vlaues) {
        context = c;
        dashboardname = vlaues;
        in = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty array gives an empty list.
        return dashboardname.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is provided; click listeners index their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int colorPos = position % colors.length;
        Holder holder = new Holder();
        if (convertView == null) {
            convertView = in.inflate(R.layout.lay_txt, null);
            holder.txtView = convertView.findViewById(R.id.lay_message_date);
            holder.layout = convertView.findViewById(R.id.lay_message_linear);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The last row gets two trailing newlines, adding blank space below the final entry; with
        // three strings, position 2 shows its text followed by two empty lines.
        if (position == dashboardname.length - 1) {
            holder.txtView.setText(dashboardname[position] + "\n" + "\n");
        } else {
            holder.txtView.setText(dashboardname[position]);
        }

        return convertView;
    }

    private class Holder {
        TextView txtView;
        LinearLayout layout;
    }

}
