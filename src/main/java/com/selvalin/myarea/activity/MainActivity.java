/*
 * Hosts the main screen: a dashboard fragment inside a navigation drawer whose thirty entries open
 * feature screens, open web pages whose addresses come from the local database, or run actions in
 * place. onCreate applies the saved language, opens the local database, checks login, builds the
 * drawer menu from parallel icon and name arrays and fills the drawer header from preferences. The
 * sync entry chains background threads through Handlers: local contacts are uploaded,
 * UploadHandler sends the result on to an offline upload or to the download, and SyncHandler
 * writes the downloaded lists to the database on a worker thread before rebuilding the dashboard
 * on the UI thread. The database helper and the progress dialog are shared by all these steps, so
 * syncTables must create the dialog before either handler runs.
 */
package com.selvalin.myarea.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvalin.myarea.R;
import com.selvalin.myarea.Thread.ThreadCheckAppVersion;
import com.selvalin.myarea.Thread.ThreadSync;
import com.selvalin.myarea.Thread.ThreadSyncContact;
import com.selvalin.myarea.Thread.ThreadSyncOffLine;
import com.selvalin.myarea.database.DataBaseHelper;
import com.selvalin.myarea.fragment.FragmentDashboard;
import com.selvalin.myarea.general.General;
import com.selvalin.myarea.general.MySharedPreference;
import com.selvalin.myarea.module.Contacts;
import com.selvalin.myarea.module.Main;
import com.selvalin.myarea.module.Myarea;
import com.selvalin.myarea.module.VersionDetails;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    /**
     * Menu item ids: each constant equals its index in settingimages and in the nevigation_items
     * string array plus one, because addMenuIteam assigns ids as i + 1; reordering either array
     * without renumbering these breaks the dispatch in NavigationListener.
     */
    private static final int MENU_ABOUT_US = 1;
    private static final int MENU_INFO = 2;
    private static final int MENU_ALERT = 3;
    private static final int MENU_NEWS = 4;
    private static final int MENU_FEEDBACK = 5;
    private static final int MENU_POLL = 6;
    private static final int MENU_PLACES = 7;
    private static final int MENU_HISTORY = 8;
    private static final int MENU_LEADERS = 9;
    private static final int MENU_CONTACTS = 10;
    private static final int MENU_GALLORY = 11;
    private static final int MENU_VEDIO = 12;
    private static final int MENU_SOCIAL = 13;
    private static final int MENU_MYAREA = 14;
    private static final int MENU_EDUCATIONAL = 15;
    private static final int MENU_GOVERMENT = 16;
    private static final int MENU_NEWSPAPER = 17;
    private static final int MENU_BILLPAYMENT = 18;
    private static final int MENU_MOBILEBILL = 19;
    private static final int MENU_ELECTION = 20;
    private static final int MENU_JOBS = 21;
    private static final int MENU_CONTACT_US = 22;
    private static final int MENU_SHARE = 23;
    private static final int MENU_HELP = 24;
    private static final int MENU_DEVELOPER = 25;
    private static final int MENU_ADMIN_LOGIN = 26;
    private static final int MENU_NOTIFICATION = 27;
    private static final int MENU_CHANGE_LANGUAGE = 28;
    private static final int MENU_SYNC = 29;
    private static final int MENU_LOGOUT = 30;

    /**
     * Drawer root from activity_main; its listener is the toggle created in onCreate.
     */
    DrawerLayout mDrawerLayout;

    NavigationView mNavigationView;
    private ActionBarDrawerToggle mDrawerToggle;

    private Toolbar mToolbar;

    /**
     * The activity itself, used as the context for intents, dialogs, toasts and the worker
     * threads.
     */
    private Context mycontext = this;

    private FragmentManager fragmentManager;
    private Fragment fragment;

    /**
     * Created only by syncTables and then shown or dismissed by SyncHandler and insertTableList,
     * so it is null until the first sync is started.
     */
    private ProgressDialog progressDialog;
    private DataBaseHelper mDataBaseHelper;
    private MySharedPreference mPref;

    private SharedPreferences mSharedPreferences;

    /**
     * Drawer labels loaded in addMenuIteam; NavigationListener reads titles from it by index, so
     * it must be filled before any item can be chosen.
     */
    private String[] settingname;

    /**
     * Icons in drawer order, index k giving item id k + 1; its length sets how many items
     * addMenuIteam adds, so the names array must be at least this long.
     */
    public int[] settingimages = {R.drawable.home_about, R.drawable.home_info, R.drawable.home_alert, R.drawable.home_news, R.drawable.feedback, R.drawable.home_poll, R.drawable.home_places, R.drawable.home_history, R.drawable.home_leader,
            R.drawable.home_emergency, R.drawable.home_gallery, R.drawable.home_video, R.drawable.social_networking, R.drawable.home_area, R.drawable.elearning_classes, R.drawable.home_goverment, R.drawable.home_news, R.drawable.home_billpay,
            R.drawable.home_mobilebill, R.drawable.home_election, R.drawable.jobs, R.drawable.home_contact, R.drawable.all_share, R.drawable.home_help, R.drawable.home_developers, R.drawable.home_adminlogin, R.drawable.notification_admin,
            R.drawable.home_changelanguage, R.drawable.ic_sync_black_24dp, R.drawable.home_logout};

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mPref = new MySharedPreference(mycontext);

        MobileAds.initialize(this, getString(R.string.adunit_app_id));
        General.showInterstitianAdd(MainActivity.this);

        // The "language" key in this file holds a code such as "en" or "mr", written by changeLang
        // and read again there to pre-check a button.
        mSharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);

        // change language
        String languageToLoad = mSharedPreferences.getString("language", "en");
        // The saved locale is applied before addMenuIteam reads the string array, so the drawer
        // labels come out in the stored language.
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        upDatelist();
        mDrawerLayout = findViewById(R.id.drawerLayout);
        mNavigationView = findViewById(R.id.shitstuff);
        mToolbar = findViewById(R.id.toolbar);

        // A null tint list keeps each menu icon in its own colours instead of tinting them all.
        mNavigationView.setItemIconTintList(null);

        setSupportActionBar(mToolbar);

        mDataBaseHelper = new DataBaseHelper(MainActivity.this);
        // The database has to be created and opened before the header lookup below and before any
        // menu handler or sync step queries it; a failure is only printed, and the activity
        // carries on.
        try {
            mDataBaseHelper.createDataBase();
            mDataBaseHelper.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate instance built on the application context is used for the login check and the
        // header fields.
        MySharedPreference mPref = new MySharedPreference(getApplicationContext());
        mPref.checkLogin();
        // When logged in, the app version check thread is started; otherwise the activity is asked
        // to finish.
        if (!mPref.isLoggedIn()) {
            finish();
        } else {
            new ThreadCheckAppVersion(MainActivity.this, "myarea").execute();
        }
        if (!General.checkPermissionForApp(getApplicationContext())) {
            General.requestPermission(MainActivity.this);
        }

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name,
                R.string.app_name);
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();

        addMenuIteam();

        NavigationListener navigationListener = new NavigationListener();
        mNavigationView.setNavigationItemSelectedListener(navigationListener);

        View navHeaderView = mNavigationView.inflateHeaderView(R.layout.header);
        TextView headerUserName = navHeaderView.findViewById(R.id.username);
        TextView headerMobileNo = navHeaderView.findViewById(R.id.mobile);
        TextView headerCenter = navHeaderView.findViewById(R.id.CenterName);

        headerMobileNo.setText(mPref.getPREFERENCEMOBILE());
        // The stored center id is turned into a name through the database and shown after the
        // "Myarea - " prefix.
        headerCenter.setText("Myarea - " + mDataBaseHelper.getCenter(mPref.getPREFERENCECENTER()));
        headerUserName.setText(mPref.getPREFERENCEUSERNAME());


    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate; every query in this class relies on it staying
        // open until now.
        mDataBaseHelper.close();
        super.onDestroy();
    }

    /**
     * Shows an update prompt when the given version code is higher than the app_version_code
     * string resource, parsed as a double. For example, a local 3 and a reported 4 give the
     * dialog, while equal codes show nothing. A null argument ends in the caught
     * NullPointerException, so nothing is shown.
     */
    public void checkUpdatedApp(VersionDetails mVersionDetails) {
        double mVersionCode = Double.parseDouble(getResources().getString(R.string.app_version_code));
        getResources().getInteger(R.integer.app_version_name);

        try {
            if (mVersionDetails.mVersionCode > mVersionCode) {
                Log.d("MainActivity ", " checkUpdatedApp Update available ");
                final String appPackageName = getPackageName();
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                // Not cancelable, so only the Update or Cancel button closes it.
                dialog.setCancelable(false);
                dialog.setTitle("Latest updated available");
                dialog.setMessage("An update for Myarea is available on Play Store.");
                dialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Tries the market: scheme first; if no activity handles it,
                            // ActivityNotFoundException makes it fall back to the Play Store web
                            // page for the same package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = dialog.create();
                alert.show();


            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the drawer menu from scratch: clearing first avoids duplicate items if this runs
     * again. For example, i = 28 adds id 29 (MENU_SYNC) with the sync icon and the 29th name.
     */
    private void addMenuIteam() {
        Menu menu = mNavigationView.getMenu();
        menu.clear();

        settingname = getResources().getStringArray(R.array.nevigation_items);

        for (int i = 0; i < settingimages.length; i++) {
            menu.add(0, i + 1, 0, settingname[i])
                    .setIcon(settingimages[i]);
        }
    }

    /**
     * Dispatches drawer taps by item id. The ids are distinct, so at most one branch runs. The web
     * page entries look up a URL by key in the "Main" data and pass it with a title taken from
     * settingname at index id - 1 to LoadUrlActivity.
     */
    private class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            if (item.getItemId() == MENU_ABOUT_US) {
                Intent intent = new Intent(mycontext, ActivityAboutUs.class);
                startActivity(intent);
            }

            if (item.getItemId() == MENU_INFO) {
                // The value stored under "info" is sent as the "url" extra; settingname[1] is the
                // label of id 2.
                String code = mDataBaseHelper.getMainArrayList("info", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[1]);
                mycontext.startActivity(intent);
            }

            if (item.getItemId() == MENU_ALERT) {
                Intent intent = new Intent(mycontext, HomeActivityNotification.class);
                mycontext.startActivity(intent);
            }

            if (item.getItemId() == MENU_NEWS) {
                String code = mDataBaseHelper.getMainArrayList("news", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[3]);
                startActivity(intent);
            }

            if (item.getItemId() == MENU_FEEDBACK) {
                String code = mDataBaseHelper.getMainArrayList("feedback", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[4]);
                startActivity(intent);
            }

            if (item.getItemId() == MENU_POLL) {
                String code = mDataBaseHelper.getMainArrayList("poll", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[5]);
                startActivity(intent);
            }

            if (item.getItemId() == MENU_PLACES) {
                String code = mDataBaseHelper.getMainArrayList("places", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[6]);
                startActivity(intent);
            }

            if (item.getItemId() == MENU_HISTORY) {
                String code = mDataBaseHelper.getMainArrayList("history", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[7]);
                mycontext.startActivity(intent);
            }

            if (item.getItemId() == MENU_LEADERS) {
                String code = mDataBaseHelper.getMainArrayList("leaders", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[8]);
                startActivity(intent);
            }

            if (item.getItemId() == MENU_CONTACTS) {
                Intent intent = new Intent(mycontext, ActivityContacts.class);
                mycontext.startActivity(intent);
            }

            if (item.getItemId() == MENU_GALLORY) {
                Intent intent = new Intent(mycontext, ActivityGallery.class);
                mycontext.startActivity(intent);
            }

            if (item.getItemId() == MENU_SOCIAL) {

                Intent intent = new Intent(mycontext, ActivitySocial.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_MYAREA) {
                Intent intent = new Intent(mycontext, ActivityArea.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_EDUCATIONAL) {
                Intent intent = new Intent(mycontext, ActivityEducation.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_GOVERMENT) {
                Intent intent = new Intent(mycontext, ActivityGoverment.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_VEDIO) {

                Intent intent = new Intent(mycontext, VedioActivity.class);
                mycontext.startActivity(intent);

            }
            if (item.getItemId() == MENU_NEWSPAPER) {

                Intent intent = new Intent(mycontext, ActivityNewsPaper.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_BILLPAYMENT) {

                Intent intent = new Intent(mycontext, ActivityBillPay.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_MOBILEBILL) {

                Intent intent = new Intent(mycontext, ActivityMobilebill.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_ELECTION) {

                Intent intent = new Intent(mycontext, ActivityElection.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_JOBS) {
                Intent intent = new Intent(mycontext, ActivityJobs.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_CONTACT_US) {

                Intent intent = new Intent(mycontext, ActivityContactUs.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_SHARE) {
                // Shares with an empty text argument and no further data.
                General.share(mycontext, "");
            }
            if (item.getItemId() == MENU_HELP) {
                String code = mDataBaseHelper.getMainArrayList("help", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[23]);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_NOTIFICATION) {
                Intent intent = new Intent(mycontext, AdminNotificationActivity.class);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_ADMIN_LOGIN) {
                // Index 25 is the label of id 26, used as the title once the password check
                // passes.
                showDialog(settingname[25]);
            }
            if (item.getItemId() == MENU_DEVELOPER) {
                String code = mDataBaseHelper.getMainArrayList("developers", "Main");
                Intent intent = new Intent(mycontext, LoadUrlActivity.class);
                intent.putExtra("url", code);
                intent.putExtra("title", settingname[24]);
                mycontext.startActivity(intent);
            }
            if (item.getItemId() == MENU_SYNC) {
                // Sync, language change and logout run here without leaving the screen; each shows
                // its own dialog or toast.
                syncTables();
            }
            if (item.getItemId() == MENU_CHANGE_LANGUAGE) {
                changeLang();
            }
            if (item.getItemId() == MENU_LOGOUT) {
                logOutUser();
            }


            // Returning false leaves no item displayed as selected, so the same entry can be
            // tapped again.
            return false;
        }
    }

    /**
     * Shows a radio-button dialog of five languages. Choosing one stores its code, applies the
     * locale, starts a fresh MainActivity and finishes this one, so the whole screen is rebuilt
     * with the new strings.
     */
    private void changeLang() {
        final SharedPreferences mSharedPreferences = mycontext.getSharedPreferences("lang", Context.MODE_PRIVATE);
        final Dialog dialog = new Dialog(mycontext, R.style.Dialog);
        dialog.setContentView(R.layout.activity_change_language);
        dialog.setTitle(getString(R.string.str_changelanguage));
        RadioGroup radioGroup = dialog.findViewById(R.id.rediogrpChangelanguage);
        // Labels are written in each language's own script so they read the same whatever locale
        // is active.
        String languages[] = {"English", "मराठी", "हिंदी", "ગુજરાતી", "ಕನ್ನಡ"};
        RadioButton radiobtnEnglish = dialog.findViewById(R.id.rediobtnEnglish);
        RadioButton radiobtnMarathi = dialog.findViewById(R.id.rediobtnMarathi);
        RadioButton radiobtnHindi = dialog.findViewById(R.id.rediobtnHindi);
        RadioButton rediobtnGujarati = dialog.findViewById(R.id.rediobtnGujarati);
        RadioButton rediobtnKannad = dialog.findViewById(R.id.rediobtnKannad);
        radiobtnEnglish.setText(languages[0]);
        radiobtnMarathi.setText(languages[1]);
        radiobtnHindi.setText(languages[2]);
        rediobtnGujarati.setText(languages[3]);
        rediobtnKannad.setText(languages[4]);

        Button btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Pre-checks the button of the stored code; an unknown code leaves none checked. This runs
        // before the listener is attached, so pre-checking does not fire a change.
        String languageToLoad = mSharedPreferences.getString("language", "en");

        switch (languageToLoad) {
            case "en":
                radiobtnEnglish.setChecked(true);
                break;
            case "mr":
                radiobtnMarathi.setChecked(true);
                break;
            case "hi":
                radiobtnHindi.setChecked(true);
                break;
            case "gu":
                rediobtnGujarati.setChecked(true);
                break;
            case "kn":
                rediobtnKannad.setChecked(true);
                break;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the process default locale and the resource configuration, then
                // persists the code: apply writes asynchronously, commit writes synchronously, and
                // both are saved before the restart.
                SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                if (checkedId == R.id.rediobtnEnglish) {
                    String languageToLoad = "en";
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    dialog.dismiss();
                    mEditor.putString("language", languageToLoad);
                    mEditor.apply();

                    Intent refresh = new Intent(mycontext, MainActivity.class);
                    startActivity(refresh);
                } else if (checkedId == R.id.rediobtnMarathi) {
                    String languageToLoad = "mr";
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    dialog.dismiss();
                    mEditor.putString("language", languageToLoad);
                    mEditor.commit();
                    Intent refresh = new Intent(mycontext, MainActivity.class);
                    startActivity(refresh);
                } else if (checkedId == R.id.rediobtnHindi) {
                    String languageToLoad = "hi";
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    dialog.dismiss();
                    mEditor.putString("language", languageToLoad);
                    mEditor.commit();
                    Intent refresh = new Intent(mycontext, MainActivity.class);
                    startActivity(refresh);
                } else if (checkedId == R.id.rediobtnGujarati) {
                    String languageToLoad = "gu";
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    dialog.dismiss();
                    mEditor.putString("language", languageToLoad);
                    mEditor.commit();
                    Intent refresh = new Intent(mycontext, MainActivity.class);
                    startActivity(refresh);
                } else if (checkedId == R.id.rediobtnKannad) {
                    String languageToLoad = "kn";
                    Locale locale = new Locale(languageToLoad);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                    dialog.dismiss();
                    mEditor.putString("language", languageToLoad);
                    mEditor.commit();
                    Intent refresh = new Intent(mycontext, MainActivity.class);
                    startActivity(refresh);
                }
                // Runs for any checked id, so this activity always closes after a selection,
                // leaving the newly started MainActivity in its place.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Starts the sync chain only when isInternetOn reports a connection; otherwise it shows a
     * toast. The values passed on to the download carry the last sync date and the center id.
     */
    private void syncTables() {
        if (isInternetOn()) {
            // Built here but not shown until SyncHandler receives data, so the upload steps run
            // without a visible progress dialog.
            progressDialog = new ProgressDialog(mycontext);
            progressDialog.setMessage("Insert data to local..");
            progressDialog.setCancelable(false);

            String LastSync = mPref.getPREFERENCELASTSYNC();
            ContentValues values = new ContentValues();
            values.put("date", LastSync);

            String id = mPref.getPREFERENCECENTER();
            values.put("center", id);

            // Local changes go up first: contacts, then the three tables; UploadHandler then syncs
            new ThreadSyncContact(mycontext, new UploadHandler(values), mDataBaseHelper.getSyncDataForContacts(),
                    mPref.getPREFERENCEMOBILE(), id).execute();
        } else {
            General.showToast(mycontext, "Check your network connection");
        }
    }

    /**
     * Routes the result of an upload thread. Null or Boolean.FALSE means failure and ends the
     * chain with a toast. A String starts the offline upload of the myarea, main and contacts
     * rows, and that thread reports back to this same handler. Any other object starts the
     * download with ThreadSync.
     */
    class UploadHandler extends Handler {

        private ContentValues values;

        UploadHandler(ContentValues values) {
            this.values = values;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null || Boolean.FALSE.equals(msg.obj)) {
                General.showToast(mycontext, "Upload of local data failed");
            } else if (msg.obj instanceof String) {
                new ThreadSyncOffLine(mycontext, this, mDataBaseHelper.getSyncDataForMyArea(),
                        mDataBaseHelper.getSyncDataForMyMain(), mDataBaseHelper.getSyncDataForContacts()).execute();
            } else {
                // The values captured in syncTables go to the download, so it uses the last sync
                // date from before this run.
                new ThreadSync(mycontext, new SyncHandler(), values).execute();
            }
        }
    }

    /**
     * Receives the download result. A non-null object must be a map from table key to row list;
     * the cast fails on anything else. Null means nothing new arrived and the unshown dialog is
     * dismissed.
     */
    class SyncHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                progressDialog.show();

                // The last sync date is stored as soon as data arrives, before the rows are
                // written, so the next sync asks from today even if the insert thread fails.
                mPref.setPREFERENCELASTSYNC(General.getCurrentDate());

                Map<String, List> stringListMap = (HashMap<String, List>) msg.obj;
                insertTableList(stringListMap);

            } else {
                progressDialog.dismiss();
                General.showToast(mycontext, " No new data");
            }
        }
    }

    /**
     * Writes the downloaded lists on a new thread so the database work stays off the UI thread.
     * Only the keys "myarea", "main" and "contacts" are read, each with an unchecked cast to its
     * list type, and a missing key skips that table.
     */
    private void insertTableList(final Map<String, List> stringListMap) {

        final Thread thread = new Thread() {
            @Override
            public void run() {
                if (stringListMap.containsKey("myarea")) {
                    ArrayList<Myarea> myareasArrayList = (ArrayList<Myarea>) stringListMap.get("myarea");
                    mDataBaseHelper.syncMyarea(myareasArrayList);
                }

                if (stringListMap.containsKey("main")) {
                    ArrayList<Main> mainArrayList = (ArrayList<Main>) stringListMap.get("main");
                    mDataBaseHelper.syncMain(mainArrayList);
                }

                if (stringListMap.containsKey("contacts")) {
                    ArrayList<Contacts> contactsArrayList = (ArrayList<Contacts>) stringListMap.get("contacts");
                    mDataBaseHelper.syncContact(contactsArrayList);
                }

                try {
                    // Dialog and fragment changes have to happen on the UI thread, so they are
                    // posted back once every table is written; an exception here is only logged.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            progressDialog.dismiss();
                            upDatelist();
                        }
                    });
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());

                }
            }
        };
        thread.start();
    }

    /**
     * Replaces the container content with a fresh FragmentDashboard, so after a sync the dashboard
     * shows the newly written rows.
     */
    private void upDatelist() {
        fragment = new FragmentDashboard();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.containerView, fragment).commit();
    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. When neither is, but either
     * reports DISCONNECTED, it shows a toast and returns false; any other combination returns
     * false without a toast.
     */
    public final boolean isInternetOn() {
        boolean res = false;
        ConnectivityManager connec = (ConnectivityManager) mycontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            res = true;
        } else if (General.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || General.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Toast.makeText(mycontext, " Please Connect Internet ",
                    Toast.LENGTH_LONG).show();
            res = false;
        }
        return res;
    }

    /**
     * Asks for confirmation first; only YES clears the local data and logs out, while NO just
     * cancels the dialog.
     */
    private void logOutUser() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        // Setting Dialog Title
        alertDialog.setTitle("Close Application");
        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to logout?");

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("YES", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClearALlDataAndLogout();
                        dialog.dismiss();
                    }
                });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("NO", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();

    }

    /**
     * Empties the tables while the database is still open (it closes in onDestroy), then clears
     * the login preferences and finishes the activity.
     */
    private void ClearALlDataAndLogout() {
        mDataBaseHelper.truncateTable();
        MySharedPreference mySharedPreference = new MySharedPreference(mycontext);
        mySharedPreference.logoutUser();
        finish();
    }

    /**
     * Password dialog for the admin entry. A match with the fixed string opens the stored
     * "admin_login" address in a browser and sets the activity title; a mismatch shows an error,
     * clears the field and keeps the dialog open.
     */
    private void showDialog(final String title) {

        final Dialog dialog = new Dialog(mycontext);
        dialog.setContentView(R.layout.dialog_content);

        Button button = dialog.findViewById(R.id.ok);
        Button button1 = dialog.findViewById(R.id.cancel);
        final TextView textView = dialog.findViewById(R.id.txtcorrect);
        final EditText editTextpassword = dialog.findViewById(R.id.password);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (editTextpassword.getText().toString().equals("1000")) {
                    String url = mDataBaseHelper.getMainArrayList("admin_login", "Main");

                    MainActivity.this.setTitle(title);

                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);


                    dialog.dismiss();

                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("Password Incorrect");

                    editTextpassword.setText("");

                }

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }
}
