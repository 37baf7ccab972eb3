package com.selvalin.myarea.activity;

import com.selvalin.myarea.R;

/**
 * Mobile bill links: the "mobilebill" rows.
 */
public class ActivityMobilebill extends ActivityCategory {

    public ActivityMobilebill() {
        super("mobilebill", 18, R.drawable.home_mobilebill);
    }
}
