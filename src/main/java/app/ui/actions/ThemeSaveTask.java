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
        PhoneThemeActivity theme = activity;
        int i = themeIndex;
        Dialog fancyDialog = dialog;
        ProgressDialog dialog = progressDialog;
        // commit() writes synchronously, so "theme_no" is stored before any theme loading starts
        // and stays stored even if loading fails.
        theme.prefsEditor.putInt("theme_no", i);
        theme.prefsEditor.remove("theme_image");
        theme.prefsEditor.commit();
        // Loading is skipped for premium users and when the index equals the current theme.
        if (!KeyboardSettings.isPremium && KeyboardSettings.currentTheme != i) {
            try {
                KeyboardSettings.loadTheme(theme.getApplicationContext(), i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        KeyboardSettings.currentTheme = i;
        // The dialogs are handed to the UI thread rather than touched here.
        theme.runOnUiThread(new ApplyThemeRunnable(theme, fancyDialog, dialog));
    }

    public ThemeSaveTask(PhoneThemeActivity activity,
                               int i,
                               Dialog fancyDialog,
                               ProgressDialog dialog) {
        this.activity = activity;
        this.themeIndex = i;
        this.dialog = fancyDialog;
        this.progressDialog = dialog;
    }
}
