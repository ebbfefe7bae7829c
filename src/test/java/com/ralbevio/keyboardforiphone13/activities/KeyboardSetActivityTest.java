/*
 * Robolectric tests of the keyboard set-up screen, which re-reads the keyboard state when its
 * window gains focus. Not enabled shows the enable step, whose tap opens the input method
 * settings. Enabled but not default shows the switch step. Enabled and default opens home and
 * finishes. A target screen name in KeyboardApp.targetScreen takes home's place once, for each of
 * five names.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.KeyboardState;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSetActivityTest {

    /**
     * Calls onWindowFocusChanged(true) directly, because the checks below depend on the screen
     * re-reading the keyboard state on focus.
     */
    private static KeyboardSetActivity focus() {
        KeyboardSetActivity activity = Robolectric.buildActivity(KeyboardSetActivity.class).setup().get();
        activity.onWindowFocusChanged(true);
        return activity;
    }

    private static String opened(KeyboardSetActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theStepsFollowTheKeyboardStateAndHomeOpensOnceItIsReady() {
        KeyboardApp.targetScreen = null;
        KeyboardState.set(false, false);
        KeyboardSetActivity activity = focus();
        // The first start also initialises the image loader, seeds the three English layouts and
        // saves SelectLang as 0.
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(Arrays.asList("English.0", "English(AZERTY).1", "English(QWERTZ).2"), KeyboardSettings.selectedLanguages);
        assertEquals(0, KeyboardApp.preferences.getInt("SelectLang", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llEnableLayout).getVisibility());
        activity.findViewById(R.id.llEnableKeyboard).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", settings.intent.getAction());

        KeyboardState.set(true, false);
        activity = focus();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSwitchLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llEnableLayout).getVisibility());
        activity.findViewById(R.id.llSwitchKeyboard).performClick();
        // While the keyboard is enabled, the switch tap leaves the screen open. After it is
        // disabled again, the same tap goes to the input method settings.
        assertFalse(activity.isFinishing());
        KeyboardState.set(false, false);
        activity.findViewById(R.id.llSwitchKeyboard).performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        KeyboardState.set(true, true);
        activity = focus();
        assertEquals(HomeActivity.class.getName(), opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTargetScreenIsOpenedInsteadOfHome() {
        KeyboardState.set(true, true);
        // Each pair maps a target name to the screen class expected to open for it.
        String[][] routes = {{"theme", ThemeActivity.class.getName()}, {"font_style", FontStyleActivity.class.getName()},
                {"key_height", KeyboardHeightActivity.class.getName()}, {"setting", MoreSettingActivity.class.getName()},
                {"language", LanguageActivity.class.getName()}};
        for (String[] route : routes) {
            KeyboardApp.targetScreen = route[0];
            assertEquals(route[0], route[1], opened(focus()));
        }
        // Reaching the ready state clears firstLaunch.
        assertFalse(KeyboardApp.firstLaunch);
        assertEquals("the target is used once", HomeActivity.class.getName(), opened(focus()));
    }
}
