package com.ralbevio.keyboardforiphone13.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import app.BaseActivity;

import com.ralbevio.keyboardforiphone13.R;

import listeners.ActionClickListener;
import listeners.AutoCapitalizeClickListener;
import listeners.NavigationClickListener;
import listeners.OptionClickListener;
import listeners.SelectClickListener;
import listeners.ToggleClickListener;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import utils.PermissionHelper;

import actions.VibrateClickListener;

/**
 * Settings screen. Each check box mirrors a static flag in KeyboardSettings, and taps are handled
 * by the row that contains the box.
 */
public class SettingActivity extends BaseActivity {

    public SharedPreferences.Editor editor;

    public AppCompatCheckBox autoCapitalizationCheckBox, popupKeyPressCheckBox, vibrateKeyPressCheckBox, soundKeyPressCheckBox, suggestionKeyPressCheckBox;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        FrameLayout frameLayout = findViewById(R.id.flAdMobNative);
        AdManager.getInstance().loadNative(this, frameLayout, true);

        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 1));

        autoCapitalizationCheckBox = findViewById(R.id.cbAutoCapitalization);
        popupKeyPressCheckBox = findViewById(R.id.cbPopupKeyPress);
        vibrateKeyPressCheckBox = findViewById(R.id.cbVibrateKeyPress);
        soundKeyPressCheckBox = findViewById(R.id.cbSoundKeyPress);
        suggestionKeyPressCheckBox = findViewById(R.id.cbSuggestionKeyPress);

        // A request is made when either permission is missing, so both must already be held to
        // skip it.
        if (!PermissionHelper.hasStoragePermission(this) || !PermissionHelper.hasWritePermission(this)) {
            PermissionHelper.requestPermissions(this, "setting");
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The editor is stored in a public field. Nothing in this method writes or commits through
        // it.
        editor = pref.edit();

        findViewById(R.id.llKeyboardHeight).setOnClickListener(new SelectClickListener(this, 1));

        // The boxes are made unclickable, so only the row listeners set below react to taps. Each
        // box only shows the state.
        autoCapitalizationCheckBox.setClickable(false);
        popupKeyPressCheckBox.setClickable(false);
        vibrateKeyPressCheckBox.setClickable(false);
        soundKeyPressCheckBox.setClickable(false);
        suggestionKeyPressCheckBox.setClickable(false);

        // The starting check state comes from the KeyboardSettings flags, not from the preferences
        // opened above.
        autoCapitalizationCheckBox.setChecked(KeyboardSettings.autoCapitalization);
        popupKeyPressCheckBox.setChecked(KeyboardSettings.popupKeyPress);
        vibrateKeyPressCheckBox.setChecked(KeyboardSettings.vibrateKeyPress);
        soundKeyPressCheckBox.setChecked(KeyboardSettings.soundKeyPress);
        suggestionKeyPressCheckBox.setChecked(KeyboardSettings.suggestionKeyPress);

        findViewById(R.id.llAutoCapitalization).setOnClickListener(new AutoCapitalizeClickListener(this, 2));

        findViewById(R.id.llPopupKeyPress).setOnClickListener(new ToggleClickListener(this, 1));

        findViewById(R.id.llVibrateKeyPress).setOnClickListener(new VibrateClickListener(this, 3));

        findViewById(R.id.llSoundKeyPress).setOnClickListener(new OptionClickListener(this, 3));

        findViewById(R.id.llSuggestionKeyPress).setOnClickListener(new NavigationClickListener(this, 2));
    }
}
