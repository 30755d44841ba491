package com.example.demoexam.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Listener set on the interstitial after it is shown; only onAdClosed continues to the video preview.
 */
class VideoClickAdListener extends AdListener {
    final VideoClickListener clickListener;

    VideoClickAdListener(VideoClickListener videoClickListener) {
        this.clickListener = videoClickListener;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    /**
     * Opens the stored position first, then requests the next interstitial so one is ready for a
     * later click.
     */
    @Override
    public void onAdClosed() {
        this.clickListener.adapter.startVideoActivity(this.clickListener.position);
        this.clickListener.adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
    }


}
