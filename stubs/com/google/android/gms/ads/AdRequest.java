/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls.
 * It loads and shows no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
