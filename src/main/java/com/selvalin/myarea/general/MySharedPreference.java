/*
 * Wraps a private preferences file that holds the registration session and the last sync time.
 * Registration writes the session, checkLogin and logoutUser send the user to ActivityRegistration
 * in a fresh task, and the sync date is read and stored through its getter and setter.
 */
package com.selvalin.myarea.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selvalin.myarea.activity.ActivityRegistration;

/**
 * The session of the registered user: name, mobile, center and the time of the last sync.
 */
public class MySharedPreference {

    private static final String PREF_NAME = "myarea_session";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String PREFERENCEUSERNAME = "username";
    private static final String PREFERENCEMOBILE = "mobile";
    private static final String PREFERENCECENTER = "center";
    private static final String PREFERENCELASTSYNC = "lastsync";

    private Context mContext;
    private SharedPreferences mPreferences;

    public MySharedPreference(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file to this app.
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String name, String mobile, String center) {
        // commit writes before it returns, so a screen opened right after sees the user as
        // registered.
        mPreferences.edit().putBoolean(IS_LOGIN, true).putString(PREFERENCEUSERNAME, name)
                .putString(PREFERENCEMOBILE, mobile).putString(PREFERENCECENTER, center).commit();
    }

    public boolean isLoggedIn() {
        return mPreferences.getBoolean(IS_LOGIN, false);
    }

    /**
     * Opens the registration screen when nobody is registered.
     */
    public void checkLogin() {
        if (!isLoggedIn()) {
            openRegistration();
        }
    }

    /**
     * Clears the session and opens the registration screen.
     */
    public void logoutUser() {
        // Clearing also drops the last sync time, so the first sync after registering again starts
        // from "".
        mPreferences.edit().clear().commit();
        openRegistration();
    }

    private void openRegistration() {
        Intent intent = new Intent(mContext, ActivityRegistration.class);
        // NEW_TASK lets a context that is not an Activity start the screen; together with
        // CLEAR_TASK every screen already in the task is removed, so Back cannot lead past
        // registration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    public String getPREFERENCEUSERNAME() {
        // null when nobody is registered or after logout.
        return mPreferences.getString(PREFERENCEUSERNAME, null);
    }

    public String getPREFERENCEMOBILE() {
        return mPreferences.getString(PREFERENCEMOBILE, null);
    }

    public String getPREFERENCECENTER() {
        return mPreferences.getString(PREFERENCECENTER, null);
    }

    /**
     * "" before the first sync, so the server sends every row of the center.
     */
    public String getPREFERENCELASTSYNC() {
        return mPreferences.getString(PREFERENCELASTSYNC, "");
    }

    public void setPREFERENCELASTSYNC(String date) {
        mPreferences.edit().putString(PREFERENCELASTSYNC, date).commit();
    }
}
