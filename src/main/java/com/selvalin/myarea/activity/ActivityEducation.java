/*
 * Shows an education screen: a grid of icon tiles and a plain list of links, both filled from
 * DataBaseHelper rows of category "edu". The third query argument 1 selects the grid rows and 0
 * selects the list rows. Tapping an entry in either view checks connectivity and, if online, opens
 * LoadUrlActivity with that row's link and name as the "url" and "title" extras. The grid's click
 * handler calls isInternetOn, which writes the shared flag field that onItemClick then reads, so
 * that call must come first; the list checks General.isConnectedToInternet instead. The options
 * menu returns to MainActivity or closes the screen.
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

public class ActivityEducation extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private AdapterDashboard adapterSetting;
    /**
     * Icon resources handed to AdapterDashboard together with the names loaded from the database;
     * the icon order is fixed here while the name order follows the query.
     */
    private int[] settingimages = new int[]{R.drawable.edu_ssc, R.drawable.edu_hsc, R.drawable.edu_university, R.drawable.edu_school, R.drawable.edu_college, R.drawable.elearning_classes};
    private String[] settingname;
    /**
     * Grid rows; onItemClick indexes this list by the tapped position.
     */
    private ArrayList<Main> MainArrayList = new ArrayList<>();
    /**
     * List rows, read by the list's click listener when a link is tapped.
     */
    private ArrayList<Main> NonFixArrayList = new ArrayList<>();
    private DataBaseHelper mDataBaseHelper;
    private AdView mAdView;
    private String[] arrayList;
    private StaticGridView listofLinks;
    private StaticGridView gridView;
    /**
     * Set by isInternetOn to 1 when a network is up or connecting, and to 0 otherwise. As an int
     * field it starts at 0.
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
        // Keeps the soft keyboard hidden when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        NestedListView listofLinks = findViewById(R.id.listofLinks);
        gridView = findViewById(R.id.home_gridview);
        mAdView = findViewById(R.id.adView);
        //Admob Ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D2FCBD2B88CC58D65C2D46659FE1C1CE")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // Two devices are registered as test devices on the request, so the banner serves test ads
        // on them.
        mAdView.loadAd(adRequest);

        setTitle(getString(R.string.str_edu));
        gridView.setOnItemClickListener(this);

        mDataBaseHelper = new DataBaseHelper(this);
        MainArrayList = mDataBaseHelper.getMainArrayArrayList("edu", "", 1);
        // Names are copied in list order, so tile position i maps to MainArrayList.get(i); an
        // empty query result gives a zero-length name array.
        settingname = new String[MainArrayList.size()];
        for (int i = 0; i < MainArrayList.size(); i++) {
            settingname[i] = MainArrayList.get(i).getName();
        }
        adapterSetting = new AdapterDashboard(this, settingimages, settingname);
        gridView.setAdapter(adapterSetting);
        // Load non fix data
        {
            NonFixArrayList = mDataBaseHelper.getMainArrayArrayList("edu", "", 0);
            arrayList = new String[NonFixArrayList.size()];
            for (int i = 0; i < NonFixArrayList.size(); i++) {
                arrayList[i] = NonFixArrayList.get(i).getName();
            }
            AdapterSimpleText arrayAdapter = new AdapterSimpleText(this, arrayList);
            listofLinks.setAdapter(arrayAdapter);
            listofLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // Connectivity is checked at tap time, not at load, so a link can be tried
                    // again after reconnecting.
                    if (General.isConnectedToInternet(ActivityEducation.this)) {
                        Intent intent = new Intent(ActivityEducation.this, LoadUrlActivity.class);
                        // Index i matches NonFixArrayList because arrayList was filled from it in
                        // the same order.
                        intent.putExtra("url", NonFixArrayList.get(i).getLink());
                        intent.putExtra("title", NonFixArrayList.get(i).getName());
                        startActivity(intent);
                    } else {
                        General.showToast(ActivityEducation.this, getString(R.string.str_connect_to_internet));
                    }
                }
            });
        }

        // The cast requires layoutsnackbar in layout_group to be a ScrollView, or onCreate throws
        // ClassCastException.
        Snackbar snackbar = Snackbar
                .make((ScrollView) findViewById(R.id.layoutsnackbar), "Click on icon to select option", Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        snackbar.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Called only for its effect on flag; the returned boolean is not used here.
        isInternetOn();
        if (flag == 1) {
            Intent intent = new Intent(this, LoadUrlActivity.class);
            intent.putExtra("url", MainArrayList.get(position).getLink());
            intent.putExtra("title", MainArrayList.get(position).getName());
            startActivity(intent);
        } else {
            // After isInternetOn, flag is 0 or 1, so every offline tap reaches this toast; when a
            // network reported DISCONNECTED, it follows the toast isInternetOn already showed.
            if (flag == 0) {
                Toast.makeText(ActivityEducation.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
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
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and removes
            // the screens above it, and finish() closes this one as well.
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
     * CONNECTING counts as online, so a link can open before the connection completes. If neither
     * mobile nor Wi-Fi is connected and neither reports DISCONNECTED, flag is 0 and no toast
     * appears.
     */
    public final boolean isInternetOn() {

        boolean isInternetPresent = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reset first so that a 1 left by an earlier call never carries over into this result.
        flag = 0;

        // Each comparison fetches the state again through General.getNetworkState. Example: Wi-Fi
        // CONNECTING and mobile DISCONNECTED satisfies the third test, giving flag 1 and a true
        // result.
        if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            isInternetPresent = true;
            flag = 1;

        } else if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            // Reached when neither network is up or connecting but at least one reports
            // DISCONNECTED, for example mobile DISCONNECTED with Wi-Fi SUSPENDED.
            flag = 0;
            Toast.makeText(ActivityEducation.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
        }
        // True exactly when flag was set to 1.
        return isInternetPresent;
    }

}
