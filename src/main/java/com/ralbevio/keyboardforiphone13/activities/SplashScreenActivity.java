/*
 * Launcher screen that decides where the user goes next. onCreate reads the "AppRedirectLink"
 * preference and shows either the redirect dialog or calls proceed. proceed either posts
 * SplashKeyboardSetRunnable on the shared main-thread handler after a delay or shows the set-up
 * dialog. onBackPressed clears that same handler before showing the rate dialog. All three dialogs
 * come from createDialog, and their buttons hand control to the listener classes.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.BaseActivity;
import app.prefs.AppPreferences;
import app.ui.actions.SplashDialogActionListener;
import app.ui.actions.SplashExitDialogListener;
import app.ui.actions.SplashFinishDialogListener;
import app.ui.actions.SplashKeyboardSetDialogListener;
import app.ui.actions.SplashKeyboardSetRunnable;
import app.ui.actions.SplashRateAppDialogListener;
import app.ui.actions.SplashRedirectDialogListener;

import com.ralbevio.keyboardforiphone13.R;

import common.KeyboardStatus;

/**
 * The launcher. A set "AppRedirectLink" first offers the new app; then, with the keyboard ready, it
 * goes on to the keyboard set-up screen, else it asks to set the keyboard up. Back offers to rate.
 */
public class SplashScreenActivity extends BaseActivity {
    /**
     * 1500 ms, so the keyboard-ready path waits one and a half seconds before its runnable runs.
     */
    public static final long DELAY_MILLIS = 1500;
    /**
     * Kept as a field so that onBackPressed can remove whatever proceed posted on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The empty default means a missing key is treated like an empty one. Only a non-empty
        // stored value shows the redirect dialog.
        if (!AppPreferences.get().getString("AppRedirectLink", "").isEmpty()) {
            Dialog dialog = createDialog(R.string.app_moved, R.string.update, R.string.continue_text);
            dialog.findViewById(R.id.tvPositive).setOnClickListener(new SplashRedirectDialogListener(this, dialog));
            dialog.findViewById(R.id.tvNegative).setOnClickListener(new SplashDialogActionListener(this, dialog));
            dialog.show();
        } else {
            // The application context is passed here, while the dialog listeners pass their own
            // argument when they call proceed later.
            proceed(getApplicationContext());
        }
    }

    public void proceed(Context context) {
        // Both checks must pass. If either one fails, the set-up dialog is shown instead of the
        // delayed step.
        if (KeyboardStatus.isKeyboardEnabled(context) && KeyboardStatus.isKeyboardSelected(context)) {
            // The runnable is posted rather than run at once. A back press within the 1.5 s
            // removes it, so it never runs.
            handler.postDelayed(new SplashKeyboardSetRunnable(this), DELAY_MILLIS);
        } else {
            Dialog dialog = createDialog(R.string.set_up_keyboard_message, R.string.set_up, R.string.not_now);
            dialog.findViewById(R.id.tvPositive).setOnClickListener(new SplashKeyboardSetDialogListener(this, dialog));
            dialog.findViewById(R.id.tvNegative).setOnClickListener(new SplashFinishDialogListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The rate dialog's Rate and Exit close the splash; nothing goes on after them.
        handler.removeCallbacksAndMessages(null);
        Dialog dialog = createDialog(R.string.rate_message, R.string.rate, R.string.exit);
        dialog.findViewById(R.id.tvPositive).setOnClickListener(new SplashRateAppDialogListener(this, dialog));
        dialog.findViewById(R.id.tvNegative).setOnClickListener(new SplashExitDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * All three dialogs share one layout and differ only in their three string ids.
     * setCancelable(false) means back or an outside tap never closes them, so one of the two
     * buttons has to end each dialog.
     */
    private Dialog createDialog(int message, int positive, int negative) {
        Dialog dialog = new Dialog(this);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_splash);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        ((TextView) dialog.findViewById(R.id.tvPositive)).setText(positive);
        ((TextView) dialog.findViewById(R.id.tvNegative)).setText(negative);
        return dialog;
    }
}
