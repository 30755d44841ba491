// Stand-in for Facebook Audience Network's AdError: the error a failed load reports; the stand-in ad never reports one.
package com.facebook.ads;

public class AdError {

    private AdError() {
    }
}
