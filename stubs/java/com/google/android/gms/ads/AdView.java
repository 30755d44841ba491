// Stand-in for the Google Mobile Ads SDK's banner AdView: no ad ever loads, so the view stays hidden and takes no space.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Destroys the banner.
     */
    public void destroy() {
    }

    /**
     * Pauses the banner.
     */
    public void pause() {
    }

    /**
     * Resumes the banner.
     */
    public void resume() {
    }
}
