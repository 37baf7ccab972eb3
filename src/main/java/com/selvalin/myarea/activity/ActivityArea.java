/*
 * Lists the myarea rows read through DataBaseHelper in AdapterMyArea under drawer entry 13's
 * title, and opens a tapped row's link in LoadUrlActivity. The same list feeds both the adapter
 * and the click handler, so a row's position picks the matching Myarea.
 */
package com.selvalin.myarea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.adapter.AdapterMyArea;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.module.Myarea;

import java.util.ArrayList;

/**
 * The links of the myarea table; a tap opens the link in LoadUrlActivity.
 */
public class ActivityArea extends ActivityHomeMenu implements AdapterView.OnItemClickListener {

    /**
     * In the adapter's order (priority), which a like does not change.
     */
    private ArrayList<Myarea> areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle(getResources().getStringArray(R.array.nevigation_items)[13]);
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        // Kept in a field because onItemClick looks rows up by position, so it must stay the very
        // list handed to the adapter.
        areas = dataBaseHelper.getAreaArrayList("", "myarea");
        listView.setAdapter(new AdapterMyArea(this, areas, dataBaseHelper, ""));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no mainCode set, LoadUrlActivity loads the "url" extra directly and uses "title" as
        // its title.
        Intent intent = new Intent(this, LoadUrlActivity.class);
        intent.putExtra("url", areas.get(position).getLink());
        intent.putExtra("title", areas.get(position).getName());
        startActivity(intent);
    }
}
