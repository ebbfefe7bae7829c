package com.ralbevio.keyboardforiphone13;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

/**
 * The application: holds the shared preferences and the flags that the set-up and theme screens
 * pass to each other.
 */
public class KeyboardApp extends Application {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    /** Screen that the keyboard set-up opens once the keyboard is enabled and selected. */
    public static String targetScreen;
    public static boolean firstLaunch = true;
    public static boolean themeUpdated;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        KeyboardSettings.loadSettings(this);
    }
}
