/*
 * Robolectric test of the home screen from start to end. The promoted-app texts come from
 * preferences saved before launch. Each feature row starts its own screen, and the share and rate
 * buttons start send and view intents. The current language's dictionary is loaded in the
 * background and written to the app's files. A second start then shows that, once the dictionary
 * is loaded, the words come from that file.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.Background;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsThePromotedAppOpensEachFeatureAndLoadsTheDictionary() throws Exception {
        KeyboardApp.editor.putString("MoreAppName1", "Photo Editor").putString("MoreAppFeature1", "Edit photos")
                .putString("MoreAppLink1", "https://example.org/photo").commit();
        // Resets the shared dictionary state, so this start takes the first-load path with English
        // as the current language.
        KeyboardSettings.dictionaryLoaded = false;
        KeyboardSettings.dictionaryWords.clear();
        KeyboardSettings.currentLanguage = "English.0";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Photo Editor", ((TextView) home.findViewById(R.id.tvMoreAppName1)).getText().toString());
        assertEquals("Edit photos", ((TextView) home.findViewById(R.id.tvMoreAppFeature1)).getText().toString());

        // Rows and screens are paired by index. Each click must start an intent naming the
        // matching class, and getNextStartedActivity consumes it before the next click.
        int[] rows = {R.id.llIPhoneTheme, R.id.llIPhoneWallpaper, R.id.llLanguage, R.id.llFancyFont, R.id.llMoreSetting};
        Class<?>[] screens = {PhoneThemeActivity.class, PhoneWallpaperActivity.class, AllLanguageActivity.class,
                FancyFontArtActivity.class, MoreSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.rlMoreApp1).performClick();
        assertEquals("https://example.org/photo", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.llShareApp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must carry the app's store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ralbevio.keyboardforiphone13"));
        home.findViewById(R.id.lavRateUs).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        // Waits up to ten seconds. A floor of 1000 words tells a loaded list from an empty or
        // partly filled one.
        Background.waitFor(() -> KeyboardSettings.dictionaryWords.size() >= 1000);
        assertTrue(KeyboardSettings.dictionaryWords.contains("hello"));
        // The first load also writes the words to dictionaries/English.txt under the app's files
        // directory.
        File english = new File(home.getFilesDir(), "dictionaries/English.txt");
        assertTrue(english.length() > 0);

        // Once loaded, a later start adds only the current language's file to an emptied list.
        java.nio.file.Files.write(english.toPath(), "zebra\nquokka\n".getBytes());
        // The list is emptied, so any words that come back must have been read from the rewritten
        // file, in file order.
        KeyboardSettings.dictionaryWords.clear();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Background.waitFor(() -> KeyboardSettings.dictionaryWords.size() >= 2);
        assertEquals(java.util.Arrays.asList("zebra", "quokka"), KeyboardSettings.dictionaryWords);
    }
}
