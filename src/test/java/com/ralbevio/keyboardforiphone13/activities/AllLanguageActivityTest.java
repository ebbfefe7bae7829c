/*
 * Robolectric tests of the language list screen. On start it shows the three English layouts as
 * selected and lists 46 languages. Checking a row's box adds that language, makes it current and
 * saves the list to the default preferences. Each language is kept as a name.index string whose
 * index is its list position, such as Arabic.3.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AllLanguageActivityTest {

    /**
     * Builds a fresh row through the adapter instead of reading the ListView's children, so rows
     * that are not laid out can still be reached. Clicking the returned box still acts on the
     * screen's settings.
     */
    private static CheckBox checkBoxOfRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.cbSelLangForLanInflater);
    }

    @Test
    public void seedsEnglishListsAllLanguagesAndSavesACheckedRow() {
        AllLanguageActivity activity = Robolectric.buildActivity(AllLanguageActivity.class).setup().get();
        assertEquals(Arrays.asList("English.0", "English(AZERTY).1", "English(QWERTZ).2"), KeyboardSettings.selectedLanguages);
        ListView list = activity.findViewById(R.id.listViewLanguage);
        assertEquals(46, list.getAdapter().getCount());
        // getChildAt only sees laid-out rows, and row 0 is laid out after setup.
        View english = list.getChildAt(0);
        CheckBox englishBox = english.findViewById(R.id.cbSelLangForLanInflater);
        // The 56dp row height is converted to pixels with the screen density, e.g. 56 at density 1
        // or 112 at density 2.
        assertEquals("the layout's row height", Math.round(56 * activity.getResources().getDisplayMetrics().density), english.getHeight());
        assertTrue("a visible box", englishBox.getWidth() > 0 && englishBox.getButtonDrawable() != null);
        assertTrue(englishBox.isChecked());

        CheckBox arabic = checkBoxOfRow(list, 3);
        assertTrue(!arabic.isChecked());
        arabic.performClick();

        assertTrue(arabic.isChecked());
        assertTrue(KeyboardSettings.selectedLanguages.contains("Arabic.3"));
        assertEquals(3, KeyboardSettings.currentLanguageId);
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("SelectedLanguages", "");
        assertTrue(saved, saved.contains("Arabic.3"));
    }

    @Test
    public void uncheckingTheLastLanguageKeepsIt() {
        // Leaves exactly one selected language, so the click below would empty the list. The
        // screen is expected to refuse, keeping the box checked and the list unchanged.
        KeyboardSettings.selectedLanguages.clear();
        KeyboardSettings.selectedLanguages.add("Hindi.17");
        AllLanguageActivity activity = Robolectric.buildActivity(AllLanguageActivity.class).setup().get();
        CheckBox hindi = checkBoxOfRow(activity.findViewById(R.id.listViewLanguage), 17);
        assertTrue(hindi.isChecked());

        hindi.performClick();

        assertTrue(hindi.isChecked());
        assertEquals(Collections.singletonList("Hindi.17"), KeyboardSettings.selectedLanguages);
    }
}
