package com.weltazo.laterne.commos;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class Utils {

    public static boolean IsNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Reads a stored value from the app's default shared preferences; empty when none is stored.
     */
    public static String GetSharedPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String SerializeToJson(Object object) {
        // A new Gson on every call, with default settings, so null fields are left out of the
        // output.
        return new Gson().toJson(object);
    }
}
