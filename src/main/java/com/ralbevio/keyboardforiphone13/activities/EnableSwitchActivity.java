package com.ralbevio.keyboardforiphone13.activities;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import android.app.ActivityManager;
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

import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import common.KeyboardStatus;

import decode.ImageDecoder;

import disk.FileDiskCache;

import download.ImageDownloader;

import imageloader.DisplayOptions;
import imageloader.ImageLoader;
import imageloader.LoaderConfig;
import imageloader.LoaderFactory;

import java.io.File;
import java.util.HashSet;

import keys.KeyComparator;

import listeners.EnableClickListener;
import listeners.SwitchClickListener;

import memory.SizedMemoryCache;

import naming.FileNameGenerator;

import org.json.JSONArray;

import support.FuzzyMemoryCache;

/**
 * Setup screen with two steps: enable this keyboard, then switch to it. Its onCreate also seeds
 * default languages and templates, builds the shared image loader, and records the screen size in
 * KeyboardSettings.
 */
public class EnableSwitchActivity extends BaseActivity {

    public LinearLayout enableLayout, switchLayout;
    public LinearLayout enableKeyboardLayout, switchKeyboardLayout;
    public static final int initialState = 0;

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
                // Entries are stored as "name.index", e.g. "English.0". The three defaults are
                // written only when no language is selected yet. Both stored positions are reset
                // to 0 so they point at the first entry.
                KeyboardSettings.selectedLanguages.add("English" + '.' + "0");
                KeyboardSettings.selectedLanguages.add("English(AZERTY)" + '.' + "1");
                KeyboardSettings.selectedLanguages.add("English(QWERTZ)" + '.' + "2");

                // The list is saved as a JSON array string. If anything in this block throws, the
                // exception is only printed and the in-memory list keeps whatever was already
                // added.
                editor.putString("SelectedLanguages", new JSONArray(KeyboardSettings.selectedLanguages).toString());
                editor.putInt("CurrentLanguagePosition", initialState);
                editor.putInt("SelectedLanguagePosition", initialState);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Templates are loaded only when none are in memory. Saving them through a HashSet drops
        // duplicates and does not keep their order.
        if (KeyboardSettings.templates.size() <= 0) {
            try {
                KeyboardSettings.loadTemplates();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putStringSet("templates", new HashSet<>(KeyboardSettings.templates));
                edit.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(this.getFilesDir().getAbsolutePath() + "/keyboard_image.png");

        // Configure and initialize the image loader
        Context applicationContext = getApplicationContext();
        LoaderConfig.Builder builder = new LoaderConfig.Builder(applicationContext);
        // These checks only log a warning at level 5. They never stop the settings that follow.
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            c1_2.r(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.threadPriority = 3;
        builder.denyMultipleSizesInMemory = true;
        n0_2 fileNameGenerator = new n0_2();
        if (builder.diskCache != null) {
            c1_2.r(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.diskCacheFileNameGenerator = fileNameGenerator;
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            c1_2.r(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.tasksProcessingOrder = 2;
        // The thread priority and processing order must be set before this point, because the
        // executors are built from them here. Executors that are already set are left as they are.
        if (builder.taskExecutor == null) {
            builder.taskExecutor = LoaderFactory.createExecutor(builder.threadPriority, 2);
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = LoaderFactory.createExecutor(builder.threadPriority, builder.tasksProcessingOrder);
        }
        // A disk cache is built only if none was supplied. A missing file name generator falls
        // back to s4_2.
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new s4_2();
            }
            FileNameGenerator nameGenerator = builder.diskCacheFileNameGenerator;
            Context context = builder.context;
            File cacheDir = n0_2.p(context, false);
            File file2 = new File(cacheDir, "uil-images");
            if (!file2.exists()) {
                file2.mkdir();
            }
            builder.diskCache = new FileDiskCache(n0_2.p(context, true), nameGenerator);
        }
        if (builder.memoryCache == null) {
            Context context2 = builder.context;
            ActivityManager activityManager = (ActivityManager) context2.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // 1048576 is ApplicationInfo.FLAG_LARGE_HEAP, so large-heap apps size the cache from
            // the larger memory class.
            if ((context2.getApplicationInfo().flags & 1048576) != 0) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            // The cache gets one eighth of the memory class, converted from MB to bytes. For
            // example, 256 gives 256 * 1048576 / 8 = 33554432 bytes (32 MB). The int math
            // overflows from a memory class of 2048 upward.
            builder.memoryCache = new SizedMemoryCache((memoryClass * 1048576) / 8);
        }
        // The wrap must follow the memory cache setup above, since it decorates whichever cache
        // ended up set.
        if (builder.denyMultipleSizesInMemory) {
            builder.memoryCache = new FuzzyMemoryCache(builder.memoryCache, 8, new KeyComparator());
        }
        if (builder.imageDownloader == null) {
            builder.imageDownloader = new ImageDownloader(builder.context);
        }
        if (builder.imageDecoder == null) {
            builder.imageDecoder = new ImageDecoder();
        }
        if (builder.displayOptions == null) {
            DisplayOptions.Builder optionsBuilder = new DisplayOptions.Builder();
            builder.displayOptions = new DisplayOptions(optionsBuilder);
        }
        LoaderConfig config = new LoaderConfig(builder);
        // Double-checked locking, so concurrent callers create only one ImageLoader.
        if (ImageLoader.instance == null) {
            synchronized (ImageLoader.class) {
                if (ImageLoader.instance == null) {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        ImageLoader.instance.init(config);
        ImageLoader.getInstance().init(config);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        KeyboardSettings.screenHeight = metrics.heightPixels;
        KeyboardSettings.screenWidth = metrics.widthPixels;
    }

    /**
     * For request 144, an empty grantResults array (a cancelled request) counts as denied. On a
     * grant, whichever step is visible decides the next action: the enable step opens input method
     * settings, the switch step shows the keyboard picker.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 144) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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

    /**
     * This runs again whenever focus returns, e.g. after coming back from system settings or the
     * picker, so the visible step always tracks the current keyboard state.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        if (hasFocus) {
            if (KeyboardStatus.isKeyboardEnabled(this)) {
                if (KeyboardStatus.isKeyboardSelected(this)) {
                    switchKeyboardLayout.clearAnimation();
                    // Once the keyboard is enabled and selected, the screen named by targetScreen
                    // is opened. A null or unknown target opens nothing, and the activity just
                    // finishes.
                    if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("theme")) {
                        startActivity(new Intent(getApplicationContext(), ThemeActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("language")) {
                        // firstLaunch is cleared before opening LanguageActivity, so that screen
                        // shows its back button instead of the continue button.
                        KeyboardApp.firstLaunch = false;
                        startActivity(new Intent(getApplicationContext(), LanguageActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("font_style")) {
                        startActivity(new Intent(getApplicationContext(), FontStyleActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("key_height")) {
                        startActivity(new Intent(getApplicationContext(), KeyHeightActivity.class));
                    } else if (KeyboardApp.targetScreen != null && KeyboardApp.targetScreen.equalsIgnoreCase("setting")) {
                        startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                    }
                    // finish() does not return from this method, so the switch-step setup below
                    // still runs.
                    finish();
                }
                // Reaching this point means the keyboard is enabled but not selected, so the
                // switch step replaces the enable step.
                enableKeyboardLayout.clearAnimation();
                enableKeyboardLayout.setClickable(false);

                enableLayout.setVisibility(View.GONE);
                switchLayout.setVisibility(View.VISIBLE);
                switchKeyboardLayout.startAnimation(animation);
                switchKeyboardLayout.setOnClickListener(new SwitchClickListener(this, 0));
            } else {
                enableLayout.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.GONE);
                enableKeyboardLayout.startAnimation(animation);
                enableKeyboardLayout.setOnClickListener(new EnableClickListener(this, 0));
            }
        }
    }
}
