/*
 * Robolectric tests follow where the splash screen sends the user in each starting state. With
 * both KeyboardState flags set, it moves on to the set-up screen after its delay, and a back press
 * asks for a rating. With both flags cleared, it asks the user to set up the keyboard. When a
 * redirect link is stored, it first says the app has moved. The delayed steps only run once the
 * main looper has been advanced by DELAY_MILLIS. Each dialog is found through ShadowDialog as the
 * latest one shown, so the checks depend on which dialog opened last.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.KeyboardState;
import com.ralbevio.keyboardforiphone13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Takes the newest dialog, asserts that its tvMessage text equals the given string resource,
     * and returns it so the caller can press a button. It fails if a different dialog opened last.
     */
    private static Dialog dialogSaying(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(dialog.getContext().getString(message), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        return dialog;
    }

    @Test
    public void aReadyKeyboardGoesOnToTheSetUpScreenAndBackOffersRating() {
        KeyboardState.set(true, true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the clock by exactly the delay runs the posted navigation; without it, no
        // activity would have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DELAY_MILLIS));
        assertEquals(KeyboardSetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Uses a new splash for the back-press path, because the first one is already finishing.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.onBackPressed();
        dialogSaying(R.string.rate_message).findViewById(R.id.tvPositive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DELAY_MILLIS));
        // getNextStartedActivity removes each intent from the queue, so a null on the next call
        // shows that the rating intent was the only activity started.
        Intent rate = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.ralbevio.keyboardforiphone13", rate.getDataString());
        assertNull("nothing opens after Rate", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        // The Exit button starts nothing, even after the delay has passed, but still closes the
        // splash.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.onBackPressed();
        dialogSaying(R.string.rate_message).findViewById(R.id.tvNegative).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.DELAY_MILLIS));
        assertNull("nothing opens after Exit", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aKeyboardNotSetUpIsOfferedTheSetUpOrClosed() {
        KeyboardState.set(false, false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The set-up dialog is already showing right after setup, without advancing the looper.
        dialogSaying(R.string.set_up_keyboard_message).findViewById(R.id.tvPositive).performClick();
        assertEquals(KeyboardSetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        dialogSaying(R.string.set_up_keyboard_message).findViewById(R.id.tvNegative).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRedirectLinkIsOfferedBeforeGoingOn() {
        // commit writes the link synchronously, so it is stored before the new splash reads it
        // during setup.
        KeyboardApp.editor.putString("AppRedirectLink", "https://example.org/new-app").commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        dialogSaying(R.string.app_moved).findViewById(R.id.tvPositive).performClick();
        assertEquals("https://example.org/new-app", shadowOf(splash).getNextStartedActivity().getDataString());

        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Declining the move does not close the app; the splash goes on to the set-up dialog,
        // which must now be the latest dialog.
        dialogSaying(R.string.app_moved).findViewById(R.id.tvNegative).performClick();
        dialogSaying(R.string.set_up_keyboard_message);
    }
}
