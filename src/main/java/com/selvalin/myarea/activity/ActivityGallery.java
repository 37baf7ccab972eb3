/*
 * Shows a gallery screen: a grid of tiles for "Gallery" rows whose code does not contain "videos",
 * sorted by name, and a plain list of further links from rows queried with 0. Tapping a tile or a
 * list entry opens LoadUrlActivity with that row's link and name when
 * General.isConnectedToInternet reports a connection; otherwise it shows a toast. playVideo runs
 * the opposite query, for rows whose code contains "videos", and passes the first row's link to
 * General.watchYoutubeVideo. The options menu goes home or closes the screen.
 */
package com.selvalin.myarea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.selvalin.myarea.R;
import com.selvalin.myarea.adapter.AdapterDashboard;
import com.selvalin.myarea.adapter.AdapterSimpleText;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.General;
import com.selvalin.myarea.general.NestedListView;
import com.selvalin.myarea.general.StaticGridView;
import com.selvalin.myarea.module.Main;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivityGallery extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private AdapterDashboard adapterSetting;
    /**
     * Seven icon resources passed to AdapterDashboard with the queried names; the name order comes
     * from the query's sort by name.
     */
    private int[] settingimages = new int[]{R.drawable.home_about, R.drawable.home_adv, R.drawable.gallery_events, R.drawable.home_history, R.drawable.home_leader, R.drawable.home_news, R.drawable.home_places};
    private String[] settingname;
    private ArrayList<Main> linkArrayList = new ArrayList<>();
    private DataBaseHelper mDataBaseHelper;
    private AdView mAdView;
    private StaticGridView listofLinks;
    private StaticGridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout has to provide home_gridview, listview, adView and layoutsnackbar, which are
        // all looked up below.
        setContentView(R.layout.activity_gridview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mAdView = findViewById(R.id.adView);
        //Admob Ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D2FCBD2B88CC58D65C2D46659FE1C1CE")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);

        gridView = findViewById(R.id.home_gridview);
        setTitle(getString(R.string.str_gallery));
        gridView.setOnItemClickListener(this);

        mDataBaseHelper = new DataBaseHelper(this);
        // The extra text is a SQL condition that drops rows whose code contains "videos" and sorts
        // the rest by name, so tile position i is linkArrayList.get(i) in that order.
        linkArrayList = mDataBaseHelper.getMainArrayArrayList("Gallery", " AND code not like '%videos%'order by name ASC", 1);
        settingname = new String[linkArrayList.size()];
        for (int i = 0; i < linkArrayList.size(); i++) {
            settingname[i] = linkArrayList.get(i).getName();
        }
        adapterSetting = new AdapterDashboard(this, settingimages, settingname);
        gridView.setAdapter(adapterSetting);


        Snackbar snackbar = Snackbar
                .make((ScrollView) findViewById(R.id.layoutsnackbar), "Click on icon to select option", Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        snackbar.show();
        // Called after mDataBaseHelper is created because updateList queries through it.
        updateList();
    }

    private void updateList() {
        final NestedListView listofLinks = findViewById(R.id.listview);

        // Declared final so the anonymous listener can capture it; each tap reads the list loaded
        // here.
        final ArrayList<Main> NonFixArrayList = mDataBaseHelper.getMainArrayArrayList("Gallery", "", 0);
        String[] arrayList = new String[NonFixArrayList.size()];
        for (int i = 0; i < NonFixArrayList.size(); i++) {
            arrayList[i] = NonFixArrayList.get(i).getName();
        }
        AdapterSimpleText arrayAdapter = new AdapterSimpleText(this, arrayList);
        listofLinks.setAdapter(arrayAdapter);
        listofLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Connectivity is checked at tap time.
                if (General.isConnectedToInternet(ActivityGallery.this)) {
                    Intent intent = new Intent(ActivityGallery.this, LoadUrlActivity.class);
                    intent.putExtra("url", NonFixArrayList.get(i).getLink());
                    intent.putExtra("title", NonFixArrayList.get(i).getName());
                    startActivity(intent);
                } else {
                    General.showToast(ActivityGallery.this, getString(R.string.str_connect_to_internet));
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This grid checks General.isConnectedToInternet directly, so no flag field is involved.
        if (General.isConnectedToInternet(this)) {
            Intent intent = new Intent(this, LoadUrlActivity.class);
            // Position lines up with linkArrayList because settingname was copied from it in
            // order.
            intent.putExtra("url", linkArrayList.get(position).getLink());
            intent.putExtra("title", linkArrayList.get(position).getName());
            startActivity(intent);
        } else {
            General.showToast(this, getString(R.string.str_connect_to_internet));
        }
    }

    public void playVideo(View view) {
        if (General.isConnectedToInternet(this)) {
            // Queried on each tap, not at load. Only the first matching row is played; if no row
            // matches, get(0) throws IndexOutOfBoundsException.
            ArrayList<Main> Videolist = mDataBaseHelper.getMainArrayArrayList("Gallery", " AND code  like '%videos%' order by name ASC", 1);
            General.watchYoutubeVideo(this, Videolist.get(0).getLink());
        } else {
            General.showToast(this, getString(R.string.str_connect_to_internet));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_home) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity and drops the screens above
            // it; finish() also closes this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // The Up arrow enabled in onCreate just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
