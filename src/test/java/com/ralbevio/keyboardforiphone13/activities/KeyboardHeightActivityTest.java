/*
 * Robolectric tests of the keyboard height screen. When the keyboard is set up, moving the seek
 * bar resizes the preview keyboard and saves both the height and the bar position. Reset brings
 * both back to their defaults. When the keyboard is not set up, the screen starts the set-up
 * screen with key_height as the target.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.KeyboardState;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightActivityTest {

    @Test
    public void theBarResizesAndSavesTheHeightAndResetRestoresTheDefault() {
        KeyboardState.set(true, true);
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        SeekBar bar = screen.findViewById(R.id.sbHeight);
        int standard = screen.defaultHeight;
        assertEquals(standard, KeyboardSettings.keyboardHeight);
        // Progress 40 is the default position and matches the default height.
        assertEquals(40, bar.getProgress());

        // Progress 90 gives 150 percent of the default height, e.g. 600 pixels becomes 900, using
        // integer division after the multiply.
        bar.setProgress(90);
        assertEquals(standard * 150 / 100, screen.keyboardView.getLayoutParams().height);
        assertEquals(standard * 150 / 100, KeyboardApp.preferences.getInt("keyboardHeight", 0));
        assertEquals(90, KeyboardApp.preferences.getInt("progressDefault", 0));

        screen.findViewById(R.id.rlResetKeyboard).performClick();
        assertEquals(40, bar.getProgress());
        assertEquals(standard, KeyboardApp.preferences.getInt("keyboardHeight", 0));
        // Reloading settings from the saved preferences confirms that reset saved the default
        // height, not just changed the bar.
        KeyboardSettings.loadSettings(screen);
        assertEquals(standard, KeyboardSettings.keyboardHeight);
    }

    @Test
    public void aKeyboardNotYetSetUpSendsToTheSetUpWithThisScreenAsTarget() {
        KeyboardState.set(false, false);
        KeyboardHeightActivity screen = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        assertEquals(KeyboardSetActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("key_height", KeyboardApp.targetScreen);
        // Clears the shared static target so it does not leak into later tests.
        KeyboardApp.targetScreen = null;
    }
}
