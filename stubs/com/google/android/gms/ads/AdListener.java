/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls.
 * It loads and shows no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
