/*
 * Binds notification rows from a cursor to a row layout that shows a message, a formatted date, a
 * link and an optional image. The superclass first fills views from its from/to mapping, then
 * bindView sets the message, date and link views again from fixed columns, so those values are
 * what appear.
 */
package com.selvalin.myarea.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.Utils;

public class CursorAdapter extends SimpleCursorAdapter {
    private final LayoutInflater inflater;
    private int layout;
    private Context mContext;
    private Context appContext;
    private DataBaseHelper db;
    private Cursor cr;

    public CursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        db = new DataBaseHelper(mContext);
        cr = c;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates with no parent, so the layout root's layout_ attributes are not applied.
        return inflater.inflate(layout, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        TextView message = view.findViewById(R.id.lay_message_msg);
        TextView date = view.findViewById(R.id.lay_message_date);
        TextView txtLink = view.findViewById(R.id.txtLink);
        ImageView img = view.findViewById(R.id.imgNotify);
        // Each lookup throws if the column is absent, so the cursor must include pName, pDate,
        // pLink and pImg.
        int msg_no = cursor.getColumnIndexOrThrow("pName");
        int date_no = cursor.getColumnIndexOrThrow("pDate");
        int link_no = cursor.getColumnIndexOrThrow("pLink");
        int img_no = cursor.getColumnIndexOrThrow("pImg");
        byte[] body = cursor.getBlob(img_no);

        message.setText(cursor.getString(msg_no));
        txtLink.setText(cursor.getString(link_no));
        // The pDate text is reformatted through Utils.parseDateToddMMyyyy before display.
        date.setText(Utils.parseDateToddMMyyyy(cursor.getString(date_no)));

        // The image view is shown only when the row stores image bytes.
        if (body != null) {
            img.setVisibility(View.VISIBLE);
            // Utils.getImage turns the stored bytes into a bitmap.
            img.setImageBitmap(Utils.getImage(body));
        } else {
            // GONE rather than INVISIBLE, so a row without an image takes no space for it; setting
            // it on every bind also hides an image left from a recycled row.
            img.setVisibility(View.GONE);
        }

    }

}
