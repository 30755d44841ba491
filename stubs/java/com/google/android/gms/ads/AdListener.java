// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks the app may override; the ad stand-ins never call them.
package com.google.android.gms.ads;

public class AdListener {

    /**
     * The ad was closed.
     */
    public void onAdClosed() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
