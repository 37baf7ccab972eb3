package com.selvalin.myarea.activity;

import com.selvalin.myarea.R;

import java.util.Arrays;

/**
 * A category screen in the Election pattern, titled by its drawer entry, whose tiles all show
 * the drawer entry's icon.
 */
public abstract class ActivityCategory extends ActivityElection {

    private final String category;
    private final int drawerIndex;
    private final int icon;

    ActivityCategory(String category, int drawerIndex, int icon) {
        this.category = category;
        this.drawerIndex = drawerIndex;
        this.icon = icon;
    }

    @Override
    protected String category() {
        return category;
    }

    @Override
    protected String screenTitle() {
        return getResources().getStringArray(R.array.nevigation_items)[drawerIndex];
    }

    @Override
    protected int[] tileImages(int count) {
        int[] images = new int[count];
        Arrays.fill(images, icon);
        return images;
    }
}
