package com.raldedex.country.capital.quiz.OtherClass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the quiz's choices (lang_id, cat_id, cat_name, cat_type, test_id, test_name) and its
 * totals (dogru, yanlis) in one SharedPreferences file.
 */
public class SharedPrefManager {

    SharedPreferences sharedPreferences;

    SharedPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences("quiz", Context.MODE_PRIVATE);
    }

    /**
     * Android caches the file's SharedPreferences, so each call reads and writes the same values;
     * nothing holds on to the context.
     */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public void saveString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /** An empty string when the key was never saved. */
    public String getValueString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void saveinteger(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /** 0 when the key was never saved. */
    public int getValueInteger(String key) {
        return sharedPreferences.getInt(key, 0);
    }
}
