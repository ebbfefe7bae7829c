/*
 * Robolectric tests cover the screens reached from keyboard set-up: the downloaded-theme list and
 * its apply screen, the language list, and the font list. The shared folderWith helper creates
 * image folders under the cache directory, and StandAloneScreensTest uses it too. The theme test
 * builds the list several times so it can check an empty folder, a filled one, the apply step, and
 * the selection mark that is read back after a reload.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ThemeAdapter;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.KeyboardState;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The downloaded-theme, language and font screens that the keyboard set-up routes to. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Creates the nested folder under the cache directory and writes each name as an 8 by 8 ARGB
     * PNG at quality 100, then returns the folder. The result of mkdirs is not checked, so an
     * existing folder is reused and files with the same name are overwritten.
     */
    static File folderWith(String path, String... names) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getCacheDir(), path);
        folder.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return folder;
    }

    @Test
    public void aDownloadedThemeIsPreviewedAndApplied() throws IOException {
        KeyboardState.set(true, true);
        ThemeActivity empty = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoDataFound).getVisibility());

        // The files are written b then a, and the click on position 1 must yield b.png, so the
        // list is not in write order.
        folderWith("ThemeStore/Extracted_ThemeStore", "b.png", "a.png");
        ThemeActivity list = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView themes = list.findViewById(R.id.rvTheme);
        assertEquals(2, themes.getAdapter().getItemCount());
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 1000);
        assertEquals("no row is marked before an apply", View.GONE, ((ThemeAdapter.Holder) themes.findViewHolderForAdapterPosition(0)).selected.getVisibility());
        themes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertTrue(preview.getStringExtra("themeImage").endsWith("b.png"));

        ThemeSetActivity screen = Robolectric.buildActivity(ThemeSetActivity.class, preview).setup().get();
        screen.findViewById(R.id.rlApplyTheme).performClick();
        // Applying a downloaded picture leaves theme_no at its default of 0. The test instead
        // expects themeUpdated to be set and the apply screen to finish.
        assertEquals("theme_no keeps naming a bundled theme", 0, KeyboardApp.preferences.getInt("theme_no", 0));
        assertTrue(KeyboardApp.themeUpdated);
        assertTrue(screen.isFinishing());

        // Clearing the cached background and reloading theme 0 shows which picture is used. A
        // width of 8 can only come from the 8-pixel PNG just applied.
        KeyboardSettings.themeBackground = null;
        KeyboardSettings.loadTheme(list, 0);
        assertEquals("after a restart the keyboard loads the downloaded picture", 8, KeyboardSettings.themeBackground.getWidth());
        // A new list must now mark row 1, the applied b.png, as selected.
        themes = Robolectric.buildActivity(ThemeActivity.class).setup().get().findViewById(R.id.rvTheme);
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 1000);
        assertEquals(View.VISIBLE, ((ThemeAdapter.Holder) themes.findViewHolderForAdapterPosition(1)).selected.getVisibility());
    }

    @Test
    public void theLanguageScreenIsTheFirstLaunchStepOrAListWithBack() {
        KeyboardState.set(true, true);
        KeyboardApp.firstLaunch = true;
        LanguageActivity first = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // On first launch there are 46 language rows, the back arrow is hidden, and continue leads
        // to the keyboard set-up screen.
        assertEquals(46, ((ListView) first.findViewById(R.id.rvLanguage)).getAdapter().getCount());
        assertEquals(View.GONE, first.findViewById(R.id.ivBack).getVisibility());
        first.findViewById(R.id.rlContinue).performClick();
        assertEquals(KeyboardSetActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // This second instance is built without setting firstLaunch again, and it is expected to
        // show list mode: continue hidden and back finishing the screen.
        LanguageActivity later = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.rlContinue).getVisibility());
        later.findViewById(R.id.ivBack).performClick();
        assertTrue(later.isFinishing());
    }

    @Test
    public void theFontScreenListsTheDownloadedFonts() throws IOException {
        KeyboardState.set(true, true);
        FontStyleActivity empty = Robolectric.buildActivity(FontStyleActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoDataFound).getVisibility());

        File fonts = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Font/Extracted_Font");
        fonts.mkdirs();
        // An empty file with a .ttf name is enough to be counted as one font.
        new File(fonts, "Serif.ttf").createNewFile();
        FontStyleActivity screen = Robolectric.buildActivity(FontStyleActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFontStyle);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
