/*
 * Shows an election screen built from DataBaseHelper rows: rows queried with 1 become icon tiles
 * in a grid, and rows queried with 0 become a plain list of links. Tapping either opens
 * LoadUrlActivity with the row's link and name once connectivity is confirmed. The grid uses
 * isInternetOn and its shared flag; the list uses General.isConnectedToInternet. The category,
 * title and icons come from the protected methods category, screenTitle and tileImages, which
 * onCreate and updateList call, so a subclass can reuse the whole screen by overriding them. The
 * options menu goes home or closes the screen.
 */
package com.selvalin.myarea.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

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

public class ActivityElection extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private AdapterDashboard adapterSetting;
    /**
     * The three icons returned by tileImages; the names come from the database, so icons and names
     * are matched only by position.
     */
    private int[] settingimages = new int[]{R.drawable.election_voter_search, R.drawable.election_cheif_executive_officer, R.drawable.election_voter_registration};
    private String[] settingname;
    /**
     * Grid rows; onItemClick indexes them by the tapped position, which lines up because
     * settingname is copied from them in order.
     */
    private ArrayList<Main> linkArrayList = new ArrayList<>();
    private DataBaseHelper mDataBaseHelper;
    private AdView mAdView;
    private String[] arrayList;
    private StaticGridView listofLinks;
    private StaticGridView gridView;
    /**
     * Reassigned by updateList; the list's click listener reads this field on each tap, so it sees
     * the most recent load.
     */
    private ArrayList<Main> NonFixArrayList;
    /**
     * Written by isInternetOn: 1 for a connected or connecting network, otherwise 0. The default
     * is 0.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group);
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
        mDataBaseHelper = new DataBaseHelper(this);

        gridView = findViewById(R.id.home_gridview);
        // The title comes from the overridable screenTitle hook.
        setTitle(screenTitle());

        mDataBaseHelper = new DataBaseHelper(this);
        // category() is read here and again in updateList, so an override changes both the grid
        // rows and the list rows.
        linkArrayList = mDataBaseHelper.getMainArrayArrayList(category(), "", 1);
        settingname = new String[linkArrayList.size()];
        for (int i = 0; i < linkArrayList.size(); i++) {
            settingname[i] = linkArrayList.get(i).getName();
        }
        // tileImages receives the number of loaded names, so an override can size its icons to the
        // query result; this version ignores count.
        adapterSetting = new AdapterDashboard(this, tileImages(settingname.length), settingname);
        gridView.setAdapter(adapterSetting);
        gridView.setOnItemClickListener(this);

        Snackbar snackbar = Snackbar
                .make((ScrollView) findViewById(R.id.layoutsnackbar), "Click on icon to select option", Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        snackbar.show();
        // Runs last, after mDataBaseHelper exists, because updateList queries through it.
        updateList();
    }

    /**
     * The rows' category, the title and the tile icons; ActivityCategory gives other categories.
     */
    protected String category() {
        return "election";
    }

    /**
     * Override this together with category so the title matches the rows shown.
     */
    protected String screenTitle() {
        return getString(R.string.str_election);
    }

    /**
     * The returned array goes straight to AdapterDashboard alongside the names.
     */
    protected int[] tileImages(int count) {
        return settingimages;
    }

    private void updateList() {
        NestedListView listofLinks = findViewById(R.id.listofLinks);
        NonFixArrayList = mDataBaseHelper.getMainArrayArrayList(category(), "", 0);
        arrayList = new String[NonFixArrayList.size()];
        for (int i = 0; i < NonFixArrayList.size(); i++) {
            arrayList[i] = NonFixArrayList.get(i).getName();
        }
        AdapterSimpleText arrayAdapter = new AdapterSimpleText(this, arrayList);
        // Each call replaces the adapter and click listener on the list view.
        listofLinks.setAdapter(arrayAdapter);
        listofLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Connectivity is tested at tap time rather than when the list loads.
                if (General.isConnectedToInternet(ActivityElection.this)) {
                    Intent intent = new Intent(ActivityElection.this, LoadUrlActivity.class);
                    // Index i matches NonFixArrayList because arrayList was filled from it in the
                    // same order.
                    intent.putExtra("url", NonFixArrayList.get(i).getLink());
                    intent.putExtra("title", NonFixArrayList.get(i).getName());
                    startActivity(intent);
                } else {
                    General.showToast(ActivityElection.this, getString(R.string.str_connect_to_internet));
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Used only to set flag; its return value is not read.
        isInternetOn();
        if (flag == 1) {
            Intent intent = new Intent(this, LoadUrlActivity.class);
            intent.putExtra("url", linkArrayList.get(position).getLink());
            intent.putExtra("title", linkArrayList.get(position).getName());
            startActivity(intent);
        } else {
            // flag can only be 0 here, so offline taps always show this toast, after
            // isInternetOn's own toast whenever a network reported DISCONNECTED.
            if (flag == 0) {
                Toast.makeText(ActivityElection.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
            }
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

    /**
     * Mobile or Wi-Fi in a CONNECTING state already counts as online. When neither network
     * matches either test, flag is 0 and no toast is shown.
     */
    public final boolean isInternetOn() {

        boolean isInternetPresent = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reset first so that an earlier call's 1 never survives into this check.
        flag = 0;

        // Example: mobile CONNECTED and Wi-Fi DISCONNECTED satisfies the first test, giving flag 1
        // and true, and the DISCONNECTED branch is not evaluated.
        if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            isInternetPresent = true;
            flag = 1;

        } else if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            // Reached when nothing is up or connecting but one network reports DISCONNECTED, for
            // example mobile DISCONNECTED with Wi-Fi UNKNOWN.
            flag = 0;
            Toast.makeText(ActivityElection.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
        }
        // True exactly when flag was set to 1.
        return isInternetPresent;
    }
}
