/*
 * Shows a newspaper screen with two sets of links read through DataBaseHelper: a grid of logo
 * tiles from the rows fetched with third argument 1, and a text list from the rows fetched with 0.
 * Tapping either one opens LoadUrlActivity with the row's link and name as the "url" and "title"
 * extras, but only after a connectivity check; otherwise a toast is shown. The grid path checks
 * through isInternetOn, which writes the shared flag field that onItemClick reads right after. The
 * list path calls General.isConnectedToInternet instead. The options menu either returns to
 * MainActivity or closes the screen.
 */
package com.selvalin.myarea.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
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

public class ActivityNewsPaper extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private String[] settingname;
    /**
     * Nine logo drawables handed to AdapterDashboard along with the grid names.
     */
    private int[] settingimages = {R.drawable.newspaper_sakal_logo,R.drawable.newspaper_maharashtra_times ,
            R.drawable.newspaper_lokmat, R.drawable.newspaper_pudhari,R.drawable.newspaper_loksatta,
            R.drawable.newspaper_samana,
            R.drawable.newspaper_times_of_india,  R.drawable.newspaper_indian_express,
            R.drawable.newspaper_economic_times};
    private StaticGridView gridView;
    private AdView mAdView;
    private AdapterDashboard adapterSetting;
    /**
     * Holds the grid rows; onItemClick indexes it by the clicked position, so it must keep the
     * same order as settingname, which is built from it in onCreate.
     */
    private ArrayList<Main> linkArrayList = new ArrayList<>();
    /**
     * Set by isInternetOn: 1 when online or connecting, otherwise 0. Starts at 0.
     */
    private int flag;
    private  DataBaseHelper mDataBaseHelper;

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
        // Builds the banner's ad request with two registered test devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D2FCBD2B88CC58D65C2D46659FE1C1CE")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);
        mDataBaseHelper = new DataBaseHelper(this);
        gridView = findViewById(R.id.home_gridview);
        setTitle(getString(R.string.str_newspaper));
        mDataBaseHelper = new DataBaseHelper(this);
        // These rows feed the grid, and settingname copies their names in the same order, so a
        // tile position maps to both a name and a link; clicking position 2 uses
        // linkArrayList.get(2).getLink() and settingname[2].
        linkArrayList = mDataBaseHelper.getMainArrayArrayList("newspaper", "",1);

        settingname = new String[linkArrayList.size()];
        for(int i=0; i<linkArrayList.size(); i++)
            settingname[i] = linkArrayList.get(i).getName();

        adapterSetting=new AdapterDashboard(this,settingimages,settingname);

        gridView.setAdapter(adapterSetting);
        gridView.setOnItemClickListener(this);

        // Shows a long hint anchored on the layoutsnackbar ScrollView; its action has no listener.
        final Snackbar snackbar =  Snackbar.make((ScrollView) findViewById(R.id.layoutsnackbar), "Click on icon to select option", Snackbar.LENGTH_LONG).setAction("Action", null);
        snackbar.show();
        // Fills the second list, which reads through mDataBaseHelper, so this call must come after
        // that field is assigned.
        updateList();
    }

    private void updateList() {
        NestedListView listofLinks = findViewById(R.id.listofLinks);

        // Declared final so the anonymous listener can read it; the names array follows the same
        // row order, so a list position picks that row's link and name.
        final ArrayList<Main> NonFixArrayList = mDataBaseHelper.getMainArrayArrayList("newspaper", "",0);
        String arrayList[] = new String[NonFixArrayList.size()];
        for (int i = 0; i < NonFixArrayList.size(); i++)
            arrayList[i] = NonFixArrayList.get(i).getName();

        AdapterSimpleText arrayAdapter = new AdapterSimpleText(this, arrayList);

        listofLinks.setAdapter(arrayAdapter);
        listofLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checked on each tap, so a connection lost after the screen opened is caught
                // here.
                if (General.isConnectedToInternet(ActivityNewsPaper.this)) {
                    Intent nt = new Intent(ActivityNewsPaper.this,LoadUrlActivity.class);
                    nt.putExtra("url",NonFixArrayList.get(position).getLink());
                    nt.putExtra("title",NonFixArrayList.get(position).getName());
                    startActivity(nt);
                } else {
                    General.showToast(ActivityNewsPaper.this,getString(R.string.str_connect_to_internet));
                }
            }
        });
    }

    /**
     * Handles grid taps: isInternetOn must run first because it sets flag, which decides between
     * launching LoadUrlActivity and showing the toast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        isInternetOn();
        if(flag==1) {
            Intent nt=new Intent(this,LoadUrlActivity.class);
            nt.putExtra("url",linkArrayList.get(position).getLink());
            nt.putExtra("title",settingname[position]);
            startActivity(nt);

        }
        else if (flag==0){
            Toast.makeText(ActivityNewsPaper.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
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
            Intent main_home = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes the activities above an existing MainActivity in the task, and
            // finish() then closes this screen too.
            main_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main_home);
            finish();
        }

        // The up arrow enabled in onCreate arrives as android.R.id.home and simply closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Mobile or Wi-Fi, connected or connecting, counts as online.
     */
    public final boolean isInternetOn() {


        // flag is reset to 0 below, so a value left over from an earlier call is never reused.
        boolean connected=false;
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        flag=0;

        // Counts as online when mobile or Wi-Fi reports CONNECTED or CONNECTING; for example,
        // Wi-Fi CONNECTING with mobile DISCONNECTED still sets flag to 1.
        if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                android.net.NetworkInfo.State.CONNECTED ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        android.net.NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        android.net.NetworkInfo.State.CONNECTING ||
                General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        android.net.NetworkInfo.State.CONNECTED) {

            flag=1;
            connected = true;
        } else if (
                General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        android.net.NetworkInfo.State.DISCONNECTED ||
                        General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) ==
                                android.net.NetworkInfo.State.DISCONNECTED) {
            // If neither branch matches, flag stays 0 and false is returned.
            flag=0;
            // The toast appears only in this branch; states that match neither branch return false
            // without one.
            Toast.makeText(ActivityNewsPaper.this, " Please Connect Internet ", Toast.LENGTH_LONG).show();
            connected = false;
        }
        return connected;
    }
}
