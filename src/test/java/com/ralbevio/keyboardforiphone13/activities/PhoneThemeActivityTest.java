/*
 * Robolectric tests of the theme grid. A free theme is applied after yes in the dialog, and it
 * replaces a downloaded picture. A premium theme offers an ad and stays locked when none is ready.
 * A reward cool-down saved as a time string either keeps the dialog open or, once past, is
 * cleared. The locked list is read as a JSON string array from themeLockedArray, seeded with 0 to
 * 3 when empty, and a malformed value makes setup throw Gson's JsonSyntaxException.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralbevio.keyboardforiphone13.Background;
import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PhoneThemeActivityTest {

    /**
     * The grid loads its images through ImageLoader, which must be initialised before the screen
     * is built.
     */
    @Before
    public void initImageLoaderAsTheSetUpScreenDoes() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
    }

    /**
     * getView is called first so the tapped position has a bound row, because performItemClick is
     * given a null view.
     */
    private static PhoneThemeActivity openAndTap(int position) {
        PhoneThemeActivity activity = Robolectric.buildActivity(PhoneThemeActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvTheme);
        grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(null, position, position);
        return activity;
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void aFreeThemeIsAppliedAfterTheDialog() throws InterruptedException {
        // A saved downloaded picture path, so the test can see that applying a bundled theme
        // removes it.
        KeyboardApp.editor.putString("theme_image", "/applied/downloaded.png").commit();
        // Starting from -1 means currentTheme can only reach 2 if the apply ran.
        KeyboardSettings.currentTheme = -1;
        PhoneThemeActivity activity = openAndTap(2);
        assertEquals(9, ((GridView) activity.findViewById(R.id.gvTheme)).getAdapter().getCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.do_you_want_to_set_this_theme),
                ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        dialog.findViewById(R.id.llYes).performClick();
        // The theme is applied in the background, so the test waits for the selection before
        // checking.
        Background.waitFor(() -> KeyboardSettings.selectedTheme == 2);

        assertEquals(2, KeyboardApp.preferences.getInt("theme_no", 0));
        assertEquals(2, KeyboardSettings.selectedTheme);
        assertEquals(2, KeyboardSettings.currentTheme);
        assertNotNull("the bundled theme takes the downloaded picture's place", KeyboardSettings.themeBackground);
        assertNull(KeyboardApp.preferences.getString("theme_image", null));
        assertEquals("Theme Apply Successfully", toastText());
    }

    @Test
    public void aPremiumThemeWithNoAdStaysLockedAndTheCoolDownRefuses() throws Exception {
        // Position 5 is a premium theme. With no ad ready, Watch Ad shows a toast, closes the
        // dialog and leaves theme_no at 0.
        openAndTap(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Watch Ad", ((TextView) dialog.findViewById(R.id.tvYes)).getText().toString());
        dialog.findViewById(R.id.llYes).performClick();
        assertEquals("New ad is not ready", toastText());
        assertTrue(!dialog.isShowing());
        assertEquals(0, KeyboardApp.preferences.getInt("theme_no", 0));

        // A time one minute ahead, in the pattern the screen parses, means the cool-down is still
        // running.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 60000));
        KeyboardApp.editor.putBoolean("rewardWorkingBoolean", true).putString("rewardWorkingTime", later).commit();
        openAndTap(6);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llYes).performClick();
        assertTrue("the cool-down keeps the dialog open", dialog.isShowing());

        // A past time ends the cool-down, so opening any theme clears rewardWorkingBoolean.
        KeyboardApp.editor.putString("rewardWorkingTime", "2020-01-01 00:00:00").commit();
        openAndTap(7);
        assertTrue(!KeyboardApp.preferences.getBoolean("rewardWorkingBoolean", true));
    }

    @Test
    public void theLockListIsReadSeededAndRejectedWhenMalformed() {
        KeyboardApp.editor.putString("themeLockedArray", "[\"0\",\"7\"]").commit();
        PhoneThemeActivity activity = Robolectric.buildActivity(PhoneThemeActivity.class).setup().get();
        assertEquals(Arrays.asList("0", "7"), activity.lockedThemes);

        // An empty value counts as no list: the screen seeds themes 0 to 3 and saves them back as
        // JSON.
        KeyboardApp.editor.putString("themeLockedArray", "").commit();
        activity = Robolectric.buildActivity(PhoneThemeActivity.class).setup().get();
        assertEquals(Arrays.asList("0", "1", "2", "3"), activity.lockedThemes);
        assertEquals("[\"0\",\"1\",\"2\",\"3\"]", KeyboardApp.preferences.getString("themeLockedArray", null));

        // Text after the array makes Gson reject the value, and the exception reaches setup.
        KeyboardApp.editor.putString("themeLockedArray", "[\"1\"] extra").commit();
        assertThrows(JsonSyntaxException.class, () -> Robolectric.buildActivity(PhoneThemeActivity.class).setup());
    }
}
