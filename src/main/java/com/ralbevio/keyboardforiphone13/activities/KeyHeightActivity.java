package com.ralbevio.keyboardforiphone13.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.BaseActivity;

import callbacks.ResetClickListener;

import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import common.KeyboardStatus;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

import listeners.ExitClickListener;
import listeners.FileSortKey;
import listeners.HeightSeekBarListener;

/**
 * Previews the current theme image at the chosen keyboard height and lets the user change that
 * height with a seek bar.
 */
public class KeyHeightActivity extends BaseActivity {

    public AppCompatImageView liveKeyboardImage;
    public RelativeLayout resetLayout;
    public AppCompatSeekBar heightSeekBar;
    public int keyboardHeight = 0;
    public SharedPreferences.Editor preferencesEditor;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_height);

        findViewById(R.id.ivBack).setOnClickListener(new ExitClickListener(this, 1));

        liveKeyboardImage = findViewById(R.id.ivLiveKeyboard);
        resetLayout = findViewById(R.id.rlResetKeyboard);
        heightSeekBar = findViewById(R.id.sbHeight);

        if (!KeyboardStatus.isKeyboardEnabled(this) || !KeyboardStatus.isKeyboardSelected(this)) {
            KeyboardStatus.openEnableScreen(this, "key_height");
        }

        Display defaultDisplay = ((WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The default height is a fraction of the screen height. For example, 2400 px / 3.5 gives
        // 685 px.
        keyboardHeight = (int) (displayMetrics.heightPixels / 3.5);

        SharedPreferences defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        preferencesEditor = defaultSharedPreferences.edit();

        File[] themeList = new File(getCacheDir() + "/ThemeStore/Extracted_ThemeStore").listFiles();
        // From API 24 on, a missing theme folder throws here, and the files are sorted by
        // FileSortKey. On older versions the list is neither checked nor sorted, so the order is
        // whatever listFiles returns.
        if (Build.VERSION.SDK_INT >= 24) {
            Objects.requireNonNull(themeList);
            Arrays.sort(themeList, Comparator.comparing(new FileSortKey()));
        }

        int themeNo = defaultSharedPreferences.getInt("theme_no", 0);
        // theme_no is used as an index into the sorted list. It must be below the number of theme
        // files, or the lookup throws.
        com.bumptech.glide.b_2.c(this).d(this).l(themeList[themeNo].getAbsolutePath()).v(liveKeyboardImage);

        // Progress runs from 0 to 100.
        heightSeekBar.setMax(100);
        // -1 means no height has been set yet. The first visit takes the default height and starts
        // the seek bar at 0.
        if (KeyboardSettings.keyboardHeight == -1) {
            KeyboardSettings.keyboardHeight = keyboardHeight;
            heightSeekBar.setProgress(0);
        } else {
            heightSeekBar.setProgress(KeyboardSettings.heightProgress);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                -1, KeyboardSettings.keyboardHeight);
        liveKeyboardImage.setLayoutParams(layoutParams);

        heightSeekBar.setOnSeekBarChangeListener(new HeightSeekBarListener(this));

        resetLayout.setOnClickListener(new ResetClickListener(this, 2));
    }
}
