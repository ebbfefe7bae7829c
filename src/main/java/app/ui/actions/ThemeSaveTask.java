/*
 * Saves a picked theme index, loads that theme when needed, and hands both dialogs to
 * ApplyThemeRunnable on the UI thread. run writes the preferences first, then updates the shared
 * KeyboardSettings theme state, and posts the UI step last, so the UI step sees the new theme.
 */
package app.ui.actions;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

/**
 * Persists the chosen theme, loads it when it changed, and posts the UI
 * update back to the main thread.
 */
public final class ThemeSaveTask implements Runnable {
    public final PhoneThemeActivity activity;
    public final int themeIndex;
    public final Dialog dialog;
    public final ProgressDialog progressDialog;

    @Override
    public final void run() {
        PhoneThemeActivity themeActivity = activity;
        int index = themeIndex;
        Dialog themeDialog = dialog;
        ProgressDialog waitDialog = progressDialog;
        // The theme_image entry is dropped in the same edit as the new theme_no. commit finishes
        // the write before any theme load starts.
        themeActivity.prefsEditor.putInt("theme_no", index);
        themeActivity.prefsEditor.remove("theme_image");
        themeActivity.prefsEditor.commit();
        // Loading is skipped for premium users and when the index equals the current theme, e.g.
        // current 3 and index 3. A load failure is only printed, and currentTheme is still set to
        // index below.
        if (!KeyboardSettings.isPremium && KeyboardSettings.currentTheme != index) {
            try {
                KeyboardSettings.loadTheme(themeActivity.getApplicationContext(), index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        KeyboardSettings.currentTheme = index;
        themeActivity.runOnUiThread(new ApplyThemeRunnable(themeActivity, themeDialog, waitDialog));
    }

    public ThemeSaveTask(PhoneThemeActivity activity,
                               int themeIndex,
                               Dialog dialog,
                               ProgressDialog progressDialog) {
        this.activity = activity;
        this.themeIndex = themeIndex;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }
}
