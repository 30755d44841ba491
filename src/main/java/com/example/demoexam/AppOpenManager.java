package com.example.demoexam;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the app-open ad; the splash sets the ad unit from the remote config before fetchAd.
 */
public class AppOpenManager {

    /**
     * Static, so every manager shares it; fetchAd reads it again on each call.
     */
    public static String adUnitId;
    private final DemoApplication application;

    public AppOpenManager(DemoApplication application) {
        this.application = application;
    }

    /**
     * Does nothing while no ad unit is set.
     */
    public void fetchAd() {
        if (adUnitId == null) {
            return;
        }
        // Each call builds and loads a fresh ad with the ad unit current at that moment.
        InterstitialAd appOpenAd = new InterstitialAd(application);
        appOpenAd.setAdUnitId(adUnitId);
        appOpenAd.loadAd(new AdRequest.Builder().build());
    }
}
