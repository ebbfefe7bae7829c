/*
 * Robolectric tests of the fancy font screen. Typing restyles every row's preview, and the two
 * tabs switch between plain styles (type 1) and framed decorative ones (type 2). Clearing the
 * input goes back to a sample phrase. Tapping a row opens a dialog whose buttons copy to the
 * clipboard, share through a chooser, or show a toast when the messaging app can't be started;
 * each button closes the dialog.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.FancyFontStyles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FancyFontArtActivityTest {

    /**
     * Gets the row from the adapter, so any position can be reached whether it is laid out or not.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvFancyText)).getText().toString();
    }

    /** Taps the row and then the dialog's button with the given id. */
    private static void tapRowThen(ListView list, int position, int buttonId) {
        // The position is passed as both the position and the id. The screen is expected to open
        // its dialog during the click, so getLatestDialog returns it at once.
        list.performItemClick(row(list, position), position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
    }

    @Test
    public void typingTabsAndResetRestyleTheRows() {
        FancyFontArtActivity activity = Robolectric.buildActivity(FancyFontArtActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(FancyFontStyles.styles.length, list.getAdapter().getCount());

        activity.etAreaType.setText("abc");
        assertEquals("𝐚𝐛𝐜", rowText(list, 0));

        // The decorative tab wraps each style in a frame. Row 0 puts ★彡 … 彡★ around the bold text,
        // and row 1 puts ꧁ … ꧂ around an italic form.
        activity.findViewById(R.id.rlDecorative).performClick();
        assertEquals(2, activity.showDecorativeType);
        assertEquals(View.VISIBLE, activity.ivDecorativePress.getVisibility());
        assertEquals(View.GONE, activity.ivFancyPress.getVisibility());
        assertEquals("★彡 𝐚𝐛𝐜 彡★", rowText(list, 0));
        assertEquals("꧁ 𝑎𝑏𝑐 ꧂", rowText(list, 1));

        activity.findViewById(R.id.rlFancy).performClick();
        assertEquals(1, activity.showDecorativeType);
        assertEquals(View.VISIBLE, activity.ivFancyPress.getVisibility());
        assertEquals("𝑎𝑏𝑐", rowText(list, 1));

        // With empty input, each row shows the phrase "font style" in its own style, e.g. bold in
        // row 0.
        activity.ivClearText.performClick();
        assertEquals("", activity.etAreaType.getText().toString());
        assertEquals("𝐟𝐨𝐧𝐭 𝐬𝐭𝐲𝐥𝐞", rowText(list, 0));
    }

    @Test
    public void tappingARowCopiesSharesOrFallsBackWithoutWhatsApp() {
        FancyFontArtActivity activity = Robolectric.buildActivity(FancyFontArtActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Mixes a capital, punctuation, an accented letter and a digit, to show which characters a
        // style converts.
        activity.etAreaType.setText("Hi, é2!");
        Application application = RuntimeEnvironment.getApplication();

        tapRowThen(list, 0, R.id.llCopyText);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("only ASCII letters and digits are restyled", "𝐇𝐢, é𝟐!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Row 13 is a circled style: H, i and 2 become Ⓗ, ⓘ and ②, while é and punctuation pass
        // through.
        tapRowThen(list, 13, R.id.llShareText);
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ⓗⓘ, é②!", share.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, starting an intent that nothing resolves fails. The
        // messaging-app share then can't start, and the screen falls back to its not-installed
        // toast.
        shadowOf(application).checkActivities(true);
        tapRowThen(list, 0, R.id.llWhatsAppShare);
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals("WhatsApp have not been installed", toastText.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
