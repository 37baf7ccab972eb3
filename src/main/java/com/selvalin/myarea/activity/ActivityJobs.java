package com.selvalin.myarea.activity;

import com.selvalin.myarea.R;

/**
 * Job links: the "jobs" rows.
 */
public class ActivityJobs extends ActivityCategory {

    public ActivityJobs() {
        super("jobs", 20, R.drawable.jobs);
    }
}
