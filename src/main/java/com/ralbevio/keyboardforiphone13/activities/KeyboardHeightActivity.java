/*
 * Screen for sizing the keyboard, with a seek bar from 0 to 100 over a live preview of the current
 * theme background. If needed it opens the enable screen with the target "key_height". It then
 * derives a default height from the display, loads the theme if none is cached, and sizes the
 * preview to KeyboardSettings.keyboardHeight. Later changes go through HeightSeekBarListener and
 * the reset listener, which are both given this activity and its public fields.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.BaseActivity;

import app.ui.actions.CloseHeightActivityListener;
import app.ui.actions.KeyboardHeightResetListener;

import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import common.KeyboardStatus;

import java.io.IOException;

import listeners.HeightSeekBarListener;

public class KeyboardHeightActivity extends BaseActivity {

    public AppCompatImageView keyboardView;
    public RelativeLayout resetLayout;
    public AppCompatSeekBar heightSeekBar;
    public int defaultHeight = 0;
    public SharedPreferences.Editor prefsEditor;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_height);

        findViewById(R.id.ivBack).setOnClickListener(new CloseHeightActivityListener(this));

        keyboardView = findViewById(R.id.ivLiveKeyboard);
        resetLayout = findViewById(R.id.rlResetKeyboard);
        heightSeekBar = findViewById(R.id.sbHeight);

        if (!KeyboardStatus.isKeyboardEnabled(this) || !KeyboardStatus.isKeyboardSelected(this)) {
            KeyboardStatus.openEnableScreen(this, "key_height");
        }

        Display defaultDisplay = ((WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // A display 2400 pixels tall gives 2400 / 3.5 = 685.7, which the cast cuts down to 685.
        // This runs on every onCreate, even when a height is already stored.
        defaultHeight = (int) (displayMetrics.heightPixels / 3.5);

        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // The editor is kept in a field rather than a local, so it stays reachable through this
        // activity after onCreate returns.
        prefsEditor = defaultSharedPreferences.edit();

        int themeNo = defaultSharedPreferences.getInt("theme_no", 0);
        // The preview is the keyboard's own background: the theme applied last, else theme_no's.
        if (KeyboardSettings.themeBackground == null) {
            try {
                KeyboardSettings.loadTheme(this, themeNo);
            } catch (IOException e) {
                // On failure the exception is only printed, and the preview below gets whatever
                // themeBackground then holds, which may be null.
                e.printStackTrace();
            }
        }
        keyboardView.setImageBitmap(KeyboardSettings.themeBackground);

        heightSeekBar.setMax(100);
        // -1 means no height has been set yet. The first visit takes the default height and starts
        // the seek bar at 40, the position of the default height.
        if (KeyboardSettings.keyboardHeight == -1) {
            KeyboardSettings.keyboardHeight = defaultHeight;
            heightSeekBar.setProgress(40);
        } else {
            heightSeekBar.setProgress(KeyboardSettings.progressValue);
        }

        // The preview takes keyboardHeight pixels at full width, so it shows either the stored
        // height or the default just set.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight);
        keyboardView.setLayoutParams(layoutParams);

        heightSeekBar.setOnSeekBarChangeListener(new HeightSeekBarListener(this));

        resetLayout.setOnClickListener(new KeyboardHeightResetListener(this));
    }
}
