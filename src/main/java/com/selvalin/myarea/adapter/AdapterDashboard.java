/*
 * Builds grid tiles from parallel arrays of drawable ids and labels; each tile is a vertical
 * layout with an image above a centred label. Every getView call creates a new tile in code,
 * without reusing convertView or inflating a layout file.
 */
package com.selvalin.myarea.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvalin.myarea.R;

public class AdapterDashboard extends BaseAdapter {
    Context context;
    String[] dashboardname;
    int[] dashboardimages;
    TextView TextView;
    /**
     * Backgrounds chosen by position modulo 2; both entries are the same translucent white, so
     * every tile looks alike.
     */
    private int[] colors = new int[]{0x99FFFFFF, 0x99FFFFFF};

    public AdapterDashboard(Context c, int[] dbimages, String[] dbname) {
        context = c;
        dashboardname = dbname;
        dashboardimages = dbimages;

    }

    @Override
    public int getCount() {
        // The label count sets the tile count, so dbimages must have at least as many entries as
        // dbname.
        return dashboardname.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided, so click handlers work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int colorPos = position % colors.length;
        LinearLayout ln = new LinearLayout(context);
        ln.setOrientation(LinearLayout.VERTICAL);
        ln.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        // Fixed image size in pixels, 150 wide by 170 high, whatever the screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(150, 170);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(2, 2, 2, 2);
        imageView.setImageResource(dashboardimages[position]);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, 0, 0, 0);
        textView.setGravity(Gravity.CENTER);
        // Size in scaled pixels, the unit that setTextSize(float) uses.
        textView.setTextSize(15);
        textView.setTextColor(context.getResources().getColor(R.color.black));

        textView.setText(dashboardname[position]);

        ln.setGravity(Gravity.CENTER);

        ln.setPadding(5, 5, 5, 5);
        // For example, position 3 gives colorPos 3 % 2 = 1.
        ln.setBackgroundColor(colors[colorPos]);
        ln.addView(imageView);
        ln.addView(textView);

        return ln;
    }

}
