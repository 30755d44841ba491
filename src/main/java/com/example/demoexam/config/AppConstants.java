package com.example.demoexam.config;

/**
 * Global mutable settings shared app-wide; most fields start null or 0 until assigned.
 */
public class AppConstants {

    public static String sortOrder;
    public static String searchKey;
    public static String videoSource;


    public static int pageSize;
    public static int pageIndex;

    /**
     * Relative folder under the storage root where app files live.
     */
    public static String loggingPath = ".logging/log";
    public static int logLevel = 2;
    public static int timeoutSeconds;
    public static String lastQuery;
    public static int maxRetries;
    public static int retryCount;
    public static String baseUrl;
    /**
     * Preference key names.
     */
    public static String privacyAcceptedKey = "isPrivacyAccept";
    public static String videoTypeKey = "videoType";
    public static String userName, userEmail;
    public static String selectedPath, selectedName;
    public static String categoryFilter;

    public static String searchType = "search";
}
