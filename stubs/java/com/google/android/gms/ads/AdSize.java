// Stand-in for the Google Mobile Ads SDK's AdSize: holds the adaptive banner width it was made for.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * An adaptive banner size for the given width in dp.
     */
    public static AdSize a(Context context, int width) {
        return new AdSize(width);
    }
}
