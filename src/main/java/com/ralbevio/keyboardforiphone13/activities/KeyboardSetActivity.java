/*
 * Guides the user through enabling the keyboard in system settings and then picking it as the
 * input method, and on success opens the screen a caller asked for. When the static
 * KeyboardSettings lists are empty, onCreate seeds default languages and templates into them and
 * into shared preferences. It also configures the shared image loader and records the screen size.
 * Each time the window regains focus, such as after returning from settings or closing the picker,
 * the keyboard's state is checked again to choose the enable step, the switch step or leaving. The
 * permission result opens settings or the picker, depending on which step is showing.
 */
package com.ralbevio.keyboardforiphone13.activities;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.BaseActivity;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import common.KeyboardStatus;
import utils.PermissionHelper;

import java.io.File;
import java.util.HashSet;

import app.ui.actions.KeyboardSetClickListener;
import app.ui.actions.KeyboardSetClickListener2;
import app.ui.actions.OpenHomeCallback;

import org.json.JSONArray;


public class KeyboardSetActivity extends BaseActivity {

    public LinearLayout enableLayout, switchLayout;
    public LinearLayout enableKeyboardLayout, switchKeyboardLayout;
    /**
     * Index written as both CurrLang and SelectLang when defaults are seeded, pointing at the
     * first entry, English.
     */
    public static final int FIRST_LANGUAGE_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_switch);

        AdManager.getInstance().loadNativeBanner(this, findViewById(R.id.flAdMobNativeBanner), false);

        enableKeyboardLayout = findViewById(R.id.llEnableKeyboard);
        switchKeyboardLayout = findViewById(R.id.llSwitchKeyboard);
        enableLayout = findViewById(R.id.llEnableLayout);
        switchLayout = findViewById(R.id.llSwitchLayout);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Initialize Language
        if (KeyboardSettings.selectedLanguages.size() <= 0) {
            try {
                // Each entry is a name, a dot and an index, e.g. "English.0", and the list is
                // stored as a JSON array string under SelectedLanguages. Any exception while
                // seeding is printed and the activity carries on.
                KeyboardSettings.selectedLanguages.add("English" + '.' + "0");
                KeyboardSettings.selectedLanguages.add("English(AZERTY)" + '.' + "1");
                KeyboardSettings.selectedLanguages.add("English(QWERTZ)" + '.' + "2");

                editor.putString("SelectedLanguages", new JSONArray(KeyboardSettings.selectedLanguages).toString());
                editor.putInt("CurrLang", FIRST_LANGUAGE_POSITION);
                editor.putInt("SelectLang", FIRST_LANGUAGE_POSITION);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Templates load only when the static list is empty. They are saved as a string set, so
        // duplicates collapse to one and their order isn't kept in preferences.
        if (KeyboardSettings.templates.size() <= 0) {
            try {
                KeyboardSettings.loadTemplates();
                SharedPreferences.Editor templatesEditor = sharedPreferences.edit();
                templatesEditor.putStringSet("templates", new HashSet<>(KeyboardSettings.templates));
                templatesEditor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File keyboardImageFile = new File(this.getFilesDir().getAbsolutePath() + "/keyboard_image.png");

        // Configure and initialize the image loader
        Context applicationContext = getApplicationContext();
        // Thread priority 3 is below the platform's normal 5. The memory cache keeps one size per
        // image, disk-cache files are named by an MD5 of the image URI, and LIFO order loads the
        // most recently requested images first.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(applicationContext);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixel sizes of the default display, stored statically for other code to read.
        KeyboardSettings.displayHeight = metrics.heightPixels;
        KeyboardSettings.screenWidth = metrics.widthPixels;
    }

    public boolean isKeyboardEnabled() {
        return KeyboardStatus.isKeyboardEnabled(this);
    }

    /** The enable step, once the keyboard is enabled: on to choosing it. */
    public void chooseKeyboard() {
        showKeyboardPicker();
    }

    public void showKeyboardPicker() {
        // getSystemService can return null, so the picker is shown only when a manager exists.
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imeManager != null) {
            imeManager.showInputMethodPicker();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are only passed to the superclass.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            // S_V2 is API 32, so this branch covers API 33 and up. Its body matches the else-if
            // branch below, so both API ranges behave the same.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // An empty grantResults array means the request was cancelled, and that counts as
                // denied here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A visible enable layout means the keyboard isn't enabled yet, so the system
                    // input-method settings open. Otherwise the keyboard is already enabled and
                    // the picker is shown so it can be selected.
                    if (enableLayout.getVisibility() == View.VISIBLE) {
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                    } else {
                        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imeManager != null) {
                            imeManager.showInputMethodPicker();
                        }
                    }
                } else {
                    Toast.makeText(this, "Permission Denied !", Toast.LENGTH_SHORT).show();
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (enableLayout.getVisibility() == View.VISIBLE) {
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                } else {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imeManager != null) {
                        imeManager.showInputMethodPicker();
                    }
                }
            } else {
                Toast.makeText(this, "Permission Denied !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The animation is loaded on every focus change, including focus loss, but it is only used
        // when focus is gained.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        if (hasFocus) {
            if (KeyboardStatus.isKeyboardEnabled(this)) {
                if (KeyboardStatus.isKeyboardSelected(this)) {
                    switchKeyboardLayout.clearAnimation();
                    // Once the keyboard is enabled and selected, the screen named by targetScreen
                    // is opened. With no target, home opens through the ad manager.
                    if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("theme")) {
                        startActivity(new Intent(getApplicationContext(), ThemeActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("language")) {
                        // Clearing firstLaunch makes LanguageActivity show its back button rather
                        // than its continue button.
                        KeyboardApp.firstLaunch = false;
                        startActivity(new Intent(getApplicationContext(), LanguageActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("font_style")) {
                        startActivity(new Intent(getApplicationContext(), FontStyleActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("key_height")) {
                        startActivity(new Intent(getApplicationContext(), KeyboardHeightActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("setting")) {
                        startActivity(new Intent(getApplicationContext(), MoreSettingActivity.class));
                    } else {
                        AdManager.getInstance().show(new OpenHomeCallback(this));
                    }
                    // The target is used once; a later set-up without a new one goes on to home.
                    KeyboardApp.targetScreen = null;
                    // finish() only schedules the close, so the lines after this block still run
                    // on the closing activity.
                    finish();
                }
                // Reached when the keyboard is enabled but not selected, and also after finish
                // above. The enable button stops responding, the switch step is shown and pulses,
                // and a tap on it goes to KeyboardSetClickListener2.
                enableKeyboardLayout.clearAnimation();
                enableKeyboardLayout.setClickable(false);

                enableLayout.setVisibility(View.GONE);
                switchLayout.setVisibility(View.VISIBLE);
                switchKeyboardLayout.startAnimation(animation);
                switchKeyboardLayout.setOnClickListener(new KeyboardSetClickListener2(this));
            } else {
                // Not yet enabled: the enable step is shown with the pulse animation, and taps on
                // it go to KeyboardSetClickListener.
                enableLayout.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.GONE);
                enableKeyboardLayout.startAnimation(animation);
                enableKeyboardLayout.setOnClickListener(new KeyboardSetClickListener(this));
            }
        }
    }
}
