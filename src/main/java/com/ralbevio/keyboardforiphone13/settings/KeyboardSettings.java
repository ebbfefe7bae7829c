package com.ralbevio.keyboardforiphone13.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Settings and state shared by the keyboard and its screens, loaded from the default preferences.
 */
public class KeyboardSettings {
    /** Entries "<name>.<position>" of the languages chosen in the language list. */
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    public static int selectedLanguageIndex = 0;
    /** Position in the language list of the language being typed. */
    public static int currentLanguageId = 0;
    public static String currentLanguage = "English.0";
    public static String languageName = "English";
    /** 0 letters, 1 numbers, 2 symbols. */
    public static int keyboardLayout = 0;
    public static boolean isPredictionOn = false;

    public static boolean capsEnabled = true;
    public static boolean previewEnabled = true;
    public static boolean vibrationEnabled = false;
    public static boolean soundEnabled = false;
    public static boolean suggestionEnabled = true;

    /** Keyboard height in pixels; -1 until one is chosen. */
    public static int keyboardHeight = -1;
    public static int defaultKeyboardSize = -1;
    public static int progressValue = 40;
    public static int displayHeight = 0;
    public static int screenWidth = 0;

    /** Theme drawn by the keyboard view, reread from "theme_no" while drawing. */
    public static int themeIndex = 0;
    /** Theme whose image is loaded in themeBackground; -1 for an applied downloaded picture. */
    public static int currentTheme = -1;
    /** Theme marked as selected in the theme grid. */
    public static int selectedTheme = 0;
    public static Bitmap themeBackground;
    public static boolean isPremium = false;
    public static int fontType = 0;
    public static final String[] keyTextColors = {"#000000", "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF"};
    public static final String[] altKeyTextColors = keyTextColors;
    public static final String[] previewTextColors = keyTextColors;
    public static final String[] altPreviewTextColors = keyTextColors;
    public static View keyboardRootView;

    public static ArrayList<String> dictionaryWords = new ArrayList<>();
    public static boolean dictionaryLoaded = false;
    public static String filesDirPath;
    /** The word being typed, matched against dictionaryWords for suggestions. */
    public static String typedText = "";
    public static boolean isSearchOpen = false;
    public static ArrayList<String> templates = new ArrayList<>();

    public static void loadSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        themeIndex = prefs.getInt("theme_no", 0);
        selectedTheme = themeIndex;
        capsEnabled = prefs.getBoolean("capsEnable", true);
        previewEnabled = prefs.getBoolean("prevEnable", true);
        vibrationEnabled = prefs.getBoolean("vibEnable", false);
        soundEnabled = prefs.getBoolean("soundEnable", false);
        suggestionEnabled = prefs.getBoolean("suggestionEnable", true);
        keyboardHeight = prefs.getInt("keyboardHeight", -1);
        progressValue = prefs.getInt("progressDefault", 40);
        keyboardLayout = prefs.getInt("layout", 0);
        currentLanguageId = prefs.getInt("CurrLang", 0);
        selectedLanguageIndex = prefs.getInt("SelectLang", 0);
        selectedLanguages.clear();
        try {
            JSONArray array = new JSONArray(prefs.getString("SelectedLanguages", "[]"));
            for (int i = 0; i < array.length(); i++) {
                selectedLanguages.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (selectedLanguageIndex < selectedLanguages.size()) {
            currentLanguage = selectedLanguages.get(selectedLanguageIndex);
            languageName = currentLanguage.substring(0, currentLanguage.indexOf(currentLanguage.contains("(") ? "(" : "."));
        }
        templates.clear();
        templates.addAll(prefs.getStringSet("templates", new HashSet<>()));
        filesDirPath = context.getFilesDir().getAbsolutePath();
        displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        defaultKeyboardSize = (int) (displayHeight / 3.5);
    }

    public static void saveLanguages(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", new JSONArray(selectedLanguages).toString()).apply();
    }

    /**
     * Loads the applied downloaded picture ("theme_image"), else the image of the given theme number (its place among
     * assets/theme_store's files), as the keyboard background.
     */
    public static void loadTheme(Context context, int themeNumber) throws IOException {
        String image = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_image", null);
        currentTheme = image == null ? themeNumber : -1;
        if (image != null) {
            themeBackground = BitmapFactory.decodeFile(image);
            return;
        }
        String[] names = context.getAssets().list("theme_store");
        Arrays.sort(names);
        try (InputStream in = context.getAssets().open("theme_store/" + names[themeNumber])) {
            themeBackground = BitmapFactory.decodeStream(in);
        }
    }

    /** Quick texts offered until the user saves templates of their own. */
    public static void loadTemplates() {
        templates.clear();
        templates.addAll(Arrays.asList("Hello!", "How are you?", "I am on my way.", "Thank you!", "Call me later."));
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
