/*
 * Fills a plain list with the Contacts rows read through DataBaseHelper, shown by AdapterContacts
 * under drawer entry 9's title, and dials the tapped number.
 */
package com.selvalin.myarea.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.adapter.AdapterContacts;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.General;
import com.selvalin.myarea.module.Contacts;

/**
 * The numbers of the Contacts table by group; a tap dials the number.
 */
public class ActivityContacts extends ActivityHomeMenu implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle(getResources().getStringArray(R.array.nevigation_items)[9]);
        // Rows are read once when the screen is created, so changes made elsewhere show only when
        // it is opened again.
        listView.setAdapter(new AdapterContacts(new DataBaseHelper(this).getContactsArrayList("", "Contacts"), this, ""));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the adapter itself, so no separate list is kept here.
        General.doCall(this, ((Contacts) parent.getItemAtPosition(position)).getContact());
    }
}
