// Stand-in for the Google Mobile Ads SDK's AdSize: an adaptive banner size; no ad ever loads, so it holds nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * An adaptive banner size for the given width in dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
