/*
 * Wraps the private preferences file MyPref with typed put and get calls; each put writes
 * synchronously through commit before returning.
 */
package com.example.demoexam.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key,false);
    }
    public void putInt(String key, int value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key) {
        // A missing key reads as 1, not 0.
        return prefs.getInt(key,1);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // A missing key reads as the string latest.
        return prefs.getString(key,"latest");
    }
}
