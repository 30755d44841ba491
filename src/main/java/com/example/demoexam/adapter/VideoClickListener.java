/*
 * Handles a tap on a video card from VideoListAdapter. It shares the numClick counter with
 * CategoryAdapter and opens the template preview either at once or after an interstitial closes.
 */
package com.example.demoexam.adapter;

import android.view.View;
import android.widget.Toast;

import com.example.demoexam.config.AppConstants;

/**
 * Click handler for a video card; it counts clicks in prefs and shows an interstitial when the
 * stored count equals AppConstants.adsCount.
 */
class VideoClickListener implements View.OnClickListener {
        final VideoListAdapter adapter;

        /**
         * Adapter position captured at bind time. It is used for the direct open and, through
         * VideoClickAdListener, after the ad.
         */
        final int position;

        VideoClickListener(VideoListAdapter videoListAdapter, int i) {
            this.adapter = videoListAdapter;
            this.position = i;
        }

        @Override
        public void onClick(View view) {
            VideoListAdapter videoListAdapter = this.adapter;
            // The counter is read before the network check, so the field is refreshed even when
            // the tap ends in the offline toast.
            videoListAdapter.clickCount = videoListAdapter.prefs.getInt("numClick");
            if (this.adapter.isOnline()) {
                // At the threshold the counter restarts at 1. Example with adsCount 3: stored 1
                // and 2 become 2 and 3 and open directly, while stored 3 becomes 1 and shows the
                // ad, or opens directly if no ad is loaded.
                if (this.adapter.clickCount == AppConstants.adsCount) {
                    this.adapter.prefs.putInt("numClick", 1);
                    if (this.adapter.interstitialAd.isLoaded()) {
                        this.adapter.interstitialAd.show();
                        this.adapter.interstitialAd.setAdListener(new VideoClickAdListener(this));
                        // Returning here skips the direct open, and VideoClickAdListener opens the
                        // video when the ad closes.
                        return;
                    }
                } else {
                    videoListAdapter.prefs.putInt("numClick", ++videoListAdapter.clickCount);
                }
                this.adapter.startVideoActivity(this.position);
                return;
            }
            Toast.makeText(this.adapter.context, "No internet connection", 0).show();
        }
    }
