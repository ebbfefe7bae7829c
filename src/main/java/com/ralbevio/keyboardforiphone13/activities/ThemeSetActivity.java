/*
 * Previews one theme image, loaded by Glide from the "themeImage" path extra, and attaches the
 * apply-theme button to a SelectClickListener built with this activity. A native ad is loaded into
 * its banner frame. The default shared-preferences editor and the theme's position are stored in
 * public fields for code that holds this activity; nothing is written to preferences here.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import app.BaseActivity;

import listeners.ActionClickListener;
import listeners.SelectClickListener;

public class ThemeSetActivity extends BaseActivity {

    public AppCompatImageView themeImage;
    public SharedPreferences.Editor editor;
    /**
     * getInt returns 0 when the "themeImagePosition" extra is missing.
     */
    public int themeImagePosition;


    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_set);
        FrameLayout frameLayout = findViewById(R.id.flAdMobNativeBanner);
        AdManager.getInstance().loadNative(this, frameLayout, false);

        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 3));

        themeImage = findViewById(R.id.ivThemeImage);
        String themeImagePath = getIntent().getExtras().getString("themeImage");
        themeImagePosition = getIntent().getExtras().getInt("themeImagePosition");

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The editor is only created here; changes made through it persist only once another piece
        // of code calls apply or commit.
        editor = pref.edit();

        Glide.with(this).load(themeImagePath).into(themeImage);

        findViewById(R.id.rlApplyTheme).setOnClickListener(new SelectClickListener(this, 2));
    }
}
