/*
 * Settings screen for the keyboard's options. onCreate shows the layout and hides its ad box, asks
 * for storage access if it is missing, and fills the five check boxes from KeyboardSettings. It
 * then gives each row, plus the back, height and more-apps rows, a listener built with this
 * activity, so those listeners reach the public fields below.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import app.BaseActivity;

import com.ralbevio.keyboardforiphone13.R;

import app.ui.actions.CapsToggleListener;
import app.ui.actions.KeyboardHeightOpenListener;
import app.ui.actions.MoreAppLinkListener;
import app.ui.actions.MoreSettingCloseListener;
import app.ui.actions.PrevToggleListener;
import app.ui.actions.SoundToggleListener;
import app.ui.actions.SuggestionToggleListener;
import app.ui.actions.VibrationToggleListener;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import utils.PermissionHelper;

public class MoreSettingActivity extends BaseActivity {

    /**
     * Editor on the default preferences, the same store that KeyboardApp and
     * KeyboardSettings.loadSettings read.
     */
    public SharedPreferences.Editor editor;

    public AppCompatCheckBox capsCheckBox, previewCheckBox, vibrationCheckBox, soundCheckBox, suggestionCheckBox;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        FrameLayout frameLayout = findViewById(R.id.flAdMobNative);
        // In this build AdManager.loadNative only hides the container, so the ad box takes no
        // space.
        AdManager.getInstance().loadNative(this, frameLayout, true);

        findViewById(R.id.ivBack).setOnClickListener(new MoreSettingCloseListener(this));

        capsCheckBox = findViewById(R.id.cbAutoCapitalization);
        previewCheckBox = findViewById(R.id.cbPopupKeyPress);
        vibrationCheckBox = findViewById(R.id.cbVibrateKeyPress);
        soundCheckBox = findViewById(R.id.cbSoundKeyPress);
        suggestionCheckBox = findViewById(R.id.cbSuggestionKeyPress);

        // On Android 10 and later only the read permission is requested; below that, write is
        // requested too. The answer comes back as request 144.
        if (!PermissionHelper.hasStoragePermission(this) || !PermissionHelper.hasWritePermission(this)) {
            PermissionHelper.requestPermissions(this, "setting");
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = pref.edit();

        findViewById(R.id.llKeyboardHeight).setOnClickListener(new KeyboardHeightOpenListener(this));

        // With the boxes not clickable, a tap falls through to the surrounding row, so only the
        // row's listener reacts to it and the box cannot toggle by itself.
        capsCheckBox.setClickable(false);
        previewCheckBox.setClickable(false);
        vibrationCheckBox.setClickable(false);
        soundCheckBox.setClickable(false);
        suggestionCheckBox.setClickable(false);

        // The values come from loadSettings, run in KeyboardApp.onCreate. With nothing saved,
        // caps, preview and suggestions start checked and vibration and sound start unchecked.
        capsCheckBox.setChecked(KeyboardSettings.capsEnabled);
        previewCheckBox.setChecked(KeyboardSettings.previewEnabled);
        vibrationCheckBox.setChecked(KeyboardSettings.vibrationEnabled);
        soundCheckBox.setChecked(KeyboardSettings.soundEnabled);
        suggestionCheckBox.setChecked(KeyboardSettings.suggestionEnabled);

        findViewById(R.id.llAutoCapitalization).setOnClickListener(new CapsToggleListener(this));

        findViewById(R.id.llPopupKeyPress).setOnClickListener(new PrevToggleListener(this));

        findViewById(R.id.llVibrateKeyPress).setOnClickListener(new VibrationToggleListener(this));

        findViewById(R.id.llSoundKeyPress).setOnClickListener(new SoundToggleListener(this));

        findViewById(R.id.llSuggestionKeyPress).setOnClickListener(new SuggestionToggleListener(this));

        findViewById(R.id.llMoreApps).setOnClickListener(new MoreAppLinkListener(this));
    }
}
