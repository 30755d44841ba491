// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad ever loads, so the app takes its no-ad paths.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Whether an ad is loaded and ready to show; never.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Nothing loads, so the listener is never called.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Sets the ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }
}
