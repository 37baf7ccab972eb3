package com.selvalin.myarea.activity;

/**
 * The "admin_notification" page of the Main category.
 */
public class AdminNotificationActivity extends LoadUrlActivity {

    public AdminNotificationActivity() {
        mainCode = "admin_notification";
        drawerIndex = 26;
    }
}
