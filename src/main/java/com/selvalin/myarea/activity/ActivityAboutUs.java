package com.selvalin.myarea.activity;

/**
 * The "about" page of the Main category.
 */
public class ActivityAboutUs extends LoadUrlActivity {

    public ActivityAboutUs() {
        mainCode = "about";
        drawerIndex = 0;
    }
}
