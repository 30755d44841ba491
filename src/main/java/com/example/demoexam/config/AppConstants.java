/*
 * Static, mutable app-wide settings: ad unit ids and display counters, version flags, API token
 * and base URLs, preference key names and the current selection.
 */
package com.example.demoexam.config;

public class AppConstants {

    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;
    public static String openAdUnitId;


    public static int currentVersion;
    public static int isUpdate;

    public static String appFolder = ".logging/log";
    public static int adsCount = 2;
    public static int adsThreeShow;
    public static String token;
    public static int adsTwoShow;
    public static int adsOneShow;
    /**
     * ApiClientProvider reads this only when it first builds Retrofit, so it must be set before
     * that call.
     */
    public static String baseUrl;
    public static String privacyAcceptedKey = "isPrivacyAccept";
    public static String videoTypeKey = "videoType";
    public static String assetBaseUrl, magicAssetBaseUrl;
    public static String selectedPath, selectedName;
    public static String bannerAdUnitId;

    public static String searchType = "search";
}
