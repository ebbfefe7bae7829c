/*
 * Robolectric test of the more-settings screen. Starting it asks for storage permissions with
 * request code 144. Each of five rows flips its checkbox and its preference key, and the static
 * KeyboardSettings flags follow the saved values. The height row starts the height screen, and the
 * more-apps row starts a view intent for the link saved under MoreAppLink2.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {

    @Test
    public void eachToggleFlipsItsBoxSavesItsKeyAndTellsTheKeyboard() {
        // Saves the link before launch so the screen can read it for the more-apps row.
        KeyboardApp.editor.putString("MoreAppLink2", "https://example.org/more").commit();
        MoreSettingActivity screen = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        assertEquals(144, shadowOf(screen).getLastRequestedPermission().requestCode);

        int[] rows = {R.id.llAutoCapitalization, R.id.llPopupKeyPress, R.id.llVibrateKeyPress, R.id.llSoundKeyPress, R.id.llSuggestionKeyPress};
        int[] boxes = {R.id.cbAutoCapitalization, R.id.cbPopupKeyPress, R.id.cbVibrateKeyPress, R.id.cbSoundKeyPress, R.id.cbSuggestionKeyPress};
        String[] keys = {"capsEnable", "prevEnable", "vibEnable", "soundEnable", "suggestionEnable"};
        // before is read from the box and also used as the preference default, so a missing key
        // would fail the check instead of passing it.
        for (int i = 0; i < rows.length; i++) {
            boolean before = ((CheckBox) screen.findViewById(boxes[i])).isChecked();
            screen.findViewById(rows[i]).performClick();
            assertEquals(keys[i], !before, ((CheckBox) screen.findViewById(boxes[i])).isChecked());
            assertEquals(keys[i], !before, KeyboardApp.preferences.getBoolean(keys[i], before));
        }
        // The flags are read after all toggles, so each must match the value the loop saved, not
        // its starting value.
        boolean[] flags = {KeyboardSettings.capsEnabled, KeyboardSettings.previewEnabled, KeyboardSettings.vibrationEnabled,
                KeyboardSettings.soundEnabled, KeyboardSettings.suggestionEnabled};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], KeyboardApp.preferences.getBoolean(keys[i], false), flags[i]);
        }

        screen.findViewById(R.id.llKeyboardHeight).performClick();
        assertEquals(KeyboardHeightActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.llMoreApps).performClick();
        assertEquals("https://example.org/more", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
