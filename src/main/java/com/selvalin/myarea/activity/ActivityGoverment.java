/*
 * Passes the category "goverment", drawer entry 15 and its home icon to ActivityCategory.
 */
package com.selvalin.myarea.activity;

import com.selvalin.myarea.R;

/**
 * Government links: the "goverment" rows.
 */
public class ActivityGoverment extends ActivityCategory {

    public ActivityGoverment() {
        super("goverment", 15, R.drawable.home_goverment);
    }
}
