/*
 * Feeds area rows into a list, each row showing a name and a heart icon for its like state.
 * getView recycles rows through a Holder kept in the row tag and stores the row position on the
 * heart. A heart tap flips the like value through the DataBaseHelper passed in, reloads the list
 * with the saved query and "myarea", and redraws.
 */
package com.selvalin.myarea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.module.Myarea;

import java.util.ArrayList;

public class AdapterMyArea extends BaseAdapter implements View.OnClickListener {
    Context context;
    LayoutInflater in;
    ArrayList<Myarea> dashboardname;
    TextView TextView;
    private int[] colors = new int[]{0x99FFFFFF, 0x99FFFFFF};
    private Holder holder;
    /**
     * Helper supplied by the caller rather than created here.
     */
    DataBaseHelper db;
    /**
     * Filter reused on every reload after a like change.
     */
    String query;

    public AdapterMyArea(Context c, ArrayList<Myarea> dbname, DataBaseHelper mydb, String q) {
        context = c;
        dashboardname = dbname;
        in = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        db = mydb;
        query = q;

    }

    @Override
    public int getCount() {
        return dashboardname.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed, so callers must work from positions.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int colorPos = position % colors.length;
        // A fresh holder is made on each call but is replaced by the tagged one when convertView
        // is recycled.
        holder = new Holder();

        if (convertView == null) {
            convertView = in.inflate(R.layout.item_myarea, null);
            holder.txtView = convertView.findViewById(R.id.lay_message_date);
            holder.layout = convertView.findViewById(R.id.lay_message_linear);
            holder.imglike = convertView.findViewById(R.id.imgeLike);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.txtView.setText(dashboardname.get(position).getName());

        // 0 shows the transparent heart; any other value shows the filled one.
        if (dashboardname.get(position).getLike() == 0) {
            holder.imglike.setImageResource(R.drawable.heart_transperant);
        } else {
            holder.imglike.setImageResource(R.drawable.contact_heart);
        }

        // The position is stored on each bind, so onClick finds the right row even after views are
        // recycled.
        holder.imglike.setTag(position);
        holder.imglike.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {

        int position = (int) v.getTag();
        // Flips like: 0 becomes 1 and any other value becomes 0.
        if (dashboardname.get(position).getLike() == 0) {
            db.likeArea(dashboardname.get(position).getId(), 1);
            holder.imglike.setImageResource(R.drawable.contact_heart);
        } else {
            db.likeArea(dashboardname.get(position).getId(), 0);
            holder.imglike.setImageResource(R.drawable.heart_transperant);
        }
        // Replaces the list with a fresh query result so rows show the stored like values after
        // notifyDataSetChanged.
        dashboardname = db.getAreaArrayList(query, "myarea");

        notifyDataSetChanged();
    }

    private class Holder {
        TextView txtView;
        LinearLayout layout;
        ImageView imglike;
    }

}
