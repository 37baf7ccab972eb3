/*
 * Shows a screen of social links from the database in two parts: a grid of icon tiles built from
 * rows fetched with flag 1, and a scrolling text list built from rows fetched with flag 0.
 * onCreate loads a banner ad, fills the grid, shows a hint snackbar and then calls updateList to
 * fill the list. A grid tap calls isInternetOn, which sets the shared flag field that onItemClick
 * reads right after, and then hands the row's link to a General helper. A list tap opens its link
 * in LoadUrlActivity when online.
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
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.selvalin.myarea.R;
import com.selvalin.myarea.adapter.AdapterDashboard;
import com.selvalin.myarea.adapter.AdapterSimpleText;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.general.General;
import com.selvalin.myarea.general.NestedListView;
import com.selvalin.myarea.module.Main;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivitySocial extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Icons for the grid, matched to positions 0 to 3 and to the first rows of linkArrayList; the
     * adapter indexes this array by position, so it must hold at least as many entries as
     * settingname.
     */
    private int[] settingimages = {
            R.drawable.fb,
            R.drawable.home_video,
            R.drawable.home_google_plus,
            R.drawable.home_instagram,

    };
    /**
     * Tile labels, one per row of linkArrayList and in the same order, so a tile's position also
     * indexes its link.
     */
    private String[] settingname;
    private DataBaseHelper mDataBaseHelper;
    private GridView gridView;
    private AdapterDashboard adapterSetting;
    /**
     * 1 after the last isInternetOn call found a connected or connecting network, 0 otherwise; it
     * is read only right after that call.
     */
    private int flag;
    private ArrayList<Main> linkArrayList = new ArrayList<Main>();
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mAdView = findViewById(R.id.adView);
        // The registered test devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D2FCBD2B88CC58D65C2D46659FE1C1CE")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);
        mDataBaseHelper = new DataBaseHelper(this);

        gridView = findViewById(R.id.home_gridview);
        setTitle(getString(R.string.str_social));
        mDataBaseHelper = new DataBaseHelper(this);
        // Third argument 1 selects the rows shown as grid tiles; updateList passes 0 for the text
        // list.
        linkArrayList = mDataBaseHelper.getMainArrayArrayList("Social", "", 1);
        // Copies each name into an array sized to the row count; with no rows the grid is empty.
        settingname = new String[linkArrayList.size()];
        for (int i = 0; i < linkArrayList.size(); i++) {
            settingname[i] = linkArrayList.get(i).getName();
        }


        adapterSetting = new AdapterDashboard(ActivitySocial.this, settingimages, settingname);
        gridView.setAdapter(adapterSetting);
        gridView.setOnItemClickListener(this);

        // The anchor view must really be a ScrollView, or the cast throws.
        Snackbar snackbar = Snackbar.make((ScrollView) findViewById(R.id.layoutsnackbar), "Click on Icon to select option", Snackbar.LENGTH_LONG).setAction("Action", null);
        snackbar.show();


        // Fills the text list after the grid, reusing the mDataBaseHelper created above.
        updateList();
    }

    /**
     * Loads the rows fetched with flag 0 into the nested list and makes each tap open that row's
     * link in LoadUrlActivity with url and title extras. NonFixArrayList is final so the listener
     * can read it, and the tap index i indexes it directly because arrayList is built in the same
     * order.
     */
    private void updateList() {

        NestedListView listofLinks = findViewById(R.id.listofLinks);
        final ArrayList<Main> NonFixArrayList = mDataBaseHelper.getMainArrayArrayList("Social", "", 0);
        String[] arrayList = new String[NonFixArrayList.size()];
        for (int i = 0; i < NonFixArrayList.size(); i++) {
            arrayList[i] = NonFixArrayList.get(i).getName();
        }
        AdapterSimpleText arrayAdapter = new AdapterSimpleText(ActivitySocial.this, arrayList);
        listofLinks.setAdapter(arrayAdapter);
        listofLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Checked at tap time rather than when the list is built, so a connection lost
                // later is caught.
                if (General.isConnectedToInternet(ActivitySocial.this)) {
                    Intent s1 = new Intent(ActivitySocial.this, LoadUrlActivity.class);
                    s1.putExtra("url", NonFixArrayList.get(i).getLink());
                    s1.putExtra("title", NonFixArrayList.get(i).getName());
                    startActivity(s1);
                } else {
                    General.showToast(ActivitySocial.this, getString(R.string.str_connect_to_internet));
                }
            }
        });
    }

    /**
     * Grid tap handler: positions 0 to 3 each pass the link at that position to a different
     * General helper, and other positions do nothing. For example, a tap on position 1 with Wi-Fi
     * connected sets flag to 1 and passes linkArrayList.get(1).getLink() to watchYoutubeVideo.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            // flag is set only inside isInternetOn, so this call must come before flag is read.
            // Offline, flag is 0.
            isInternetOn();
            if (flag == 1) {
                General._openFacebookPage(this, linkArrayList.get(position).getLink());
            } else if (flag == 0) {
                Toast.makeText(ActivitySocial.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
            }
        } else if (position == 1) {
            isInternetOn();
            if (flag == 1) {
                General.watchYoutubeVideo(this, linkArrayList.get(position).getLink());
            } else if (flag == 0) {
                Toast.makeText(ActivitySocial.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
            }

        } else if (position == 2) {
            isInternetOn();
            if (flag == 1) {
                General.OpenGooglePlus(ActivitySocial.this, linkArrayList.get(position).getLink());
            } else if (flag == 0) {
                Toast.makeText(ActivitySocial.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
            }

        } else if (position == 3) {
            isInternetOn();
            if (flag == 1) {
                General.openInstagram(ActivitySocial.this, linkArrayList.get(position).getLink());
            } else if (flag == 0) {
                Toast.makeText(ActivitySocial.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Mobile or Wi-Fi in a CONNECTING state counts as online. Otherwise flag is 0 and false is
     * returned, with a toast only when one type reports DISCONNECTED.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reset first so a 1 left by an earlier call never survives a failed check.
        flag = 0;

        // Check for network connections
        if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            flag = 1;
            return true;

        } else if (
                General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            flag = 0;
            Toast.makeText(ActivitySocial.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();

        }
        // Reached from the DISCONNECTED branch and also when neither type matched any of the
        // checked states.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The app menu's home item returns to MainActivity; FLAG_ACTIVITY_CLEAR_TOP closes
        // activities above an existing MainActivity in the task, and this screen finishes too.
        if (item.getItemId() == R.id.menu_item_home) {
            Intent mainIntent = new Intent(ActivitySocial.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            finish();
        }

        // The up arrow enabled in onCreate just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Both branches still fall through to the superclass, which supplies the return value.
        return super.onOptionsItemSelected(item);
    }
}
