/*
 * Feeds a list of contacts to a list view, showing each contact's value, name and group with a
 * heart icon for its like state. getView recycles rows through a ViewHolder kept in the row's tag
 * and stores the row position in the heart's tag. A heart tap flips the like value in the
 * database, replaces the whole list with a new query built from the stored query string and
 * "Contacts", and asks the view to redraw.
 */
package com.selvalin.myarea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.module.Contacts;

import java.util.ArrayList;

public class AdapterContacts extends BaseAdapter implements View.OnClickListener {

    ArrayList<Contacts> contactsArrayList;
    /**
     * Query string kept so the same filtered list can be reloaded after a like change.
     */
    String mQuery;
    Context mContext;
    private ViewHolder viewHolder;
    DataBaseHelper db;

    public AdapterContacts(ArrayList<Contacts> categoryArrayList, Context context, String queory) {
        contactsArrayList = categoryArrayList;
        mContext = context;
        db = new DataBaseHelper(context);
        mQuery = queory;

    }

    @Override
    public int getCount() {
        return contactsArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return contactsArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, since rows have no stable id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row already carries its holder in the tag, so views are looked up only when a
        // row is first inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.contactlayout, null);
            viewHolder = new ViewHolder();
            viewHolder.txtContact = view.findViewById(R.id.txtContacts);
            viewHolder.txtGrpName = view.findViewById(R.id.txtGrpName);
            viewHolder.imgeLike = view.findViewById(R.id.imgeLike);
            viewHolder.txtGroup = view.findViewById(R.id.txtGroup);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.txtContact.setText(contactsArrayList.get(i).getContact());
        String strNumber = contactsArrayList.get(i).getGroup() + " - " + contactsArrayList.get(i).getName();

        viewHolder.txtGrpName.setText(contactsArrayList.get(i).getName());
        viewHolder.txtGroup.setText(contactsArrayList.get(i).getGroup());


        // A like value of 0 shows the transparent heart; any other value shows the filled one.
        if (contactsArrayList.get(i).getLike() == 0) {
            viewHolder.imgeLike.setImageResource(R.drawable.heart_transperant);
        } else {
            viewHolder.imgeLike.setImageResource(R.drawable.contact_heart);
        }


        viewHolder.imgeLike.setOnClickListener(this);
        // The position is set on every bind because recycled rows change position, so onClick
        // always finds the row just drawn.
        viewHolder.imgeLike.setTag(i);

        return view;
    }


    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // Toggles between 0 and 1: a 0 becomes 1 and any other value becomes 0, so a contact with
        // like 2 is written back as 0.
        if (contactsArrayList.get(position).getLike() == 0) {
            db.likeContact(contactsArrayList.get(position).getId(), 1);
            viewHolder.imgeLike.setImageResource(R.drawable.contact_heart);
        } else {
            db.likeContact(contactsArrayList.get(position).getId(), 0);
            viewHolder.imgeLike.setImageResource(R.drawable.heart_transperant);
        }
        // Reloads from the database rather than patching the list item, so each row shows the
        // stored like value after the redraw.
        contactsArrayList = db.getContactsArrayList(mQuery, "Contacts");
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView txtContact;
        TextView txtGrpName;
        TextView txtGroup;
        ImageView imgeLike;
    }

}
