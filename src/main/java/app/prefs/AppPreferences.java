package app.prefs;

import android.content.SharedPreferences;

import com.ralbevio.keyboardforiphone13.KeyboardApp;

/**
 * Remote settings (promoted app, links, ad timer). Nothing fetches them in this build, so they
 * are read from the app's preferences and missing keys give their defaults.
 */
public class AppPreferences {
    public static SharedPreferences get() {
        return KeyboardApp.preferences;
    }
}
