/*
 * Checks that KeyboardSettings.loadSettings copies values stored under each preference key into
 * its static fields, and that saveLanguages writes the language list back so a later load restores
 * it. Both tests work on the default SharedPreferences of the Robolectric application, and the
 * second also checks the defaults a load gives when nothing is stored.
 */
package com.ralbevio.keyboardforiphone13.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingsTest {

    @Test
    public void loadSettingsReadsTheKeysTheScreensWrite() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so every value is stored before loadSettings reads it.
        // SelectedLanguages is a JSON array string whose entries take the form name, dot, numeric
        // id.
        prefs.edit().putInt("theme_no", 5).putBoolean("capsEnable", false).putBoolean("prevEnable", false)
                .putBoolean("vibEnable", true).putBoolean("soundEnable", true).putBoolean("suggestionEnable", false)
                .putInt("keyboardHeight", 700).putInt("progressDefault", 55).putInt("layout", 1)
                .putString("SelectedLanguages", "[\"English.0\",\"Dutch(België).10\"]")
                .putInt("CurrLang", 10).putInt("SelectLang", 1)
                .putStringSet("templates", new HashSet<>(Collections.singletonList("See you")))
                .commit();

        KeyboardSettings.loadSettings(context);

        // The single theme_no value is expected in both themeIndex and selectedTheme.
        assertEquals(5, KeyboardSettings.themeIndex);
        assertEquals(5, KeyboardSettings.selectedTheme);
        assertFalse(KeyboardSettings.capsEnabled);
        assertFalse(KeyboardSettings.previewEnabled);
        assertTrue(KeyboardSettings.vibrationEnabled);
        assertTrue(KeyboardSettings.soundEnabled);
        assertFalse(KeyboardSettings.suggestionEnabled);
        assertEquals(700, KeyboardSettings.keyboardHeight);
        assertEquals(55, KeyboardSettings.progressValue);
        assertEquals(1, KeyboardSettings.keyboardLayout);
        assertEquals(Arrays.asList("English.0", "Dutch(België).10"), KeyboardSettings.selectedLanguages);
        // CurrLang 10 must select the entry whose id after the dot is 10, so currentLanguage
        // becomes "Dutch(België).10" and languageName drops the parenthesised part to give
        // "Dutch".
        assertEquals(10, KeyboardSettings.currentLanguageId);
        assertEquals("Dutch(België).10", KeyboardSettings.currentLanguage);
        assertEquals("Dutch", KeyboardSettings.languageName);
        assertEquals(Collections.singletonList("See you"), KeyboardSettings.templates);
    }

    @Test
    public void savedLanguagesComeBackAndDefaultsApplyWhenNothingIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        KeyboardSettings.loadSettings(context);
        // With nothing stored, the expected defaults are an empty language list, keyboardHeight -1
        // and caps on.
        assertTrue(KeyboardSettings.selectedLanguages.isEmpty());
        assertEquals(-1, KeyboardSettings.keyboardHeight);
        assertTrue(KeyboardSettings.capsEnabled);

        // saveLanguages persists the static list as it stands, so the entries are added to that
        // list directly.
        KeyboardSettings.selectedLanguages.addAll(Arrays.asList("Greek.15", "Korean(한국어).23"));
        KeyboardSettings.saveLanguages(context);
        // The list is cleared first so the next assertion proves the entries came back from
        // storage rather than staying in memory.
        KeyboardSettings.selectedLanguages.clear();
        KeyboardSettings.loadSettings(context);

        assertEquals(Arrays.asList("Greek.15", "Korean(한국어).23"), KeyboardSettings.selectedLanguages);
        // No CurrLang is stored here, yet languageName is expected to be "Greek", the name of the
        // first saved entry.
        assertEquals("Greek", KeyboardSettings.languageName);
    }
}
