package com.ralbevio.keyboardforiphone13.activities;

import app.prefs.AppPreferences;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.ralbevio.keyboardforiphone13.R;
import app.ui.actions.AllLanguageClickListener;
import app.ui.actions.HomeMoreSettingClickListener;
import app.ui.actions.HomeThemeOpenListener;
import app.ui.actions.HomeWallpaperClickListener;
import app.ui.actions.MoreAppsClickListener;
import app.ui.actions.OpenFancyFontClickListener;
import com.ralbevio.keyboardforiphone13.actions.RateUsClickListener;
import app.ui.actions.SaveEnglishTextTask;
import app.ui.actions.ShareAppClickListener;
import app.ui.actions.VoidAsyncTask;
import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import com.ralbevio.keyboardforiphone13.tasks.DictionaryFileLoadTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Home screen. It shows the promoted app, starts dictionary loading and wires the menu entries.
 */
public class HomeActivity extends AppCompatActivity {
    public AppCompatImageView moreAppName1;
    public AppCompatTextView tvMoreAppName1;
    public AppCompatTextView tvMoreAppFeature1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);

        AdManager.getInstance().loadNativeBanner(this, (FrameLayout) findViewById(R.id.flAdMobNativeBanner), false);

        moreAppName1 = (AppCompatImageView) findViewById(R.id.ivMoreAppIcon1);
        tvMoreAppName1 = (AppCompatTextView) findViewById(R.id.tvMoreAppName1);
        tvMoreAppFeature1 = (AppCompatTextView) findViewById(R.id.tvMoreAppFeature1);


        RequestManager imageRequests = Glide.with(getApplicationContext());
        // Missing keys fall back to empty strings, so the name and feature views can be blank.
        String iconUrl = AppPreferences.get().getString("MoreAppIcon1", "");
        imageRequests.asDrawable().load(iconUrl).into(moreAppName1);
        tvMoreAppName1.setText(AppPreferences.get().getString("MoreAppName1", ""));
        tvMoreAppFeature1.setText(AppPreferences.get().getString("MoreAppFeature1", ""));
        findViewById(R.id.rlMoreApp1).setOnClickListener(new MoreAppsClickListener(this));

        // Loads the current language's dictionary file only while no words are held yet.
        if (KeyboardSettings.dictionaryWords.size() < 1) {
            try {
                String currentDictionary = KeyboardSettings.currentLanguage;
                int bracketIndex;
                // Cuts the layout and index suffix from the language name. "English(AZERTY).1" and
                // "English.0" both become "English", giving dictionaries/English.txt.
                if (currentDictionary.contains("(")) {
                    bracketIndex = currentDictionary.indexOf("(");
                    currentDictionary = currentDictionary.substring(0, bracketIndex);
                } else if (currentDictionary.lastIndexOf(".") >= 0) {
                    bracketIndex = currentDictionary.indexOf(".");
                    currentDictionary = currentDictionary.substring(0, bracketIndex);
                }
                // Uses filesDirPath as already set. This method assigns it only further down.
                File file = new File(KeyboardSettings.filesDirPath + "/dictionaries/" + currentDictionary + ".txt");
                if (file.exists()) {
                    int loadDefaultPred = KeyboardSettings.loadDefaultPred;
                    new DictionaryFileLoadTask(getApplicationContext()).execute(new File[]{file});
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Must be set before DictionaryLoadTask reads it on its background thread.
        KeyboardSettings.filesDirPath = getFilesDir().getAbsolutePath();
        File f = new File(KeyboardSettings.filesDirPath + "/dictionaries");
        if (!f.exists()) {
            f.mkdirs();
        }

        File f2 = new File(f.getAbsolutePath() + "/English.txt");
        // The English file is written only when absent.
        if (!f2.exists()) {
            int loadDefaultPred = KeyboardSettings.loadDefaultPred;
            new SaveEnglishTextTask(this, f2).execute(new Void[0]);
        }

        // KeyboardBootActivity clears this flag, so each launch through it reloads the words.
        if (!KeyboardSettings.dictionaryLoaded) {
            int loadDefaultPred = KeyboardSettings.loadDefaultPred;
            new DictionaryLoadTask(null).execute("load");
        }

        findViewById(R.id.llIPhoneTheme).setOnClickListener(new HomeThemeOpenListener(this));
        findViewById(R.id.llIPhoneWallpaper).setOnClickListener(new HomeWallpaperClickListener(this));
        findViewById(R.id.llLanguage).setOnClickListener(new AllLanguageClickListener(this));
        findViewById(R.id.llFancyFont).setOnClickListener(new OpenFancyFontClickListener(this));
        findViewById(R.id.llMoreSetting).setOnClickListener(new HomeMoreSettingClickListener(this));
        findViewById(R.id.llShareApp).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.lavRateUs).setOnClickListener(new RateUsClickListener(this));
    }

    @SuppressLint("StaticFieldLeak")
    public class DictionaryLoadTask extends AsyncTask<String, String, String> {
        public final String taskName;

        public DictionaryLoadTask(VoidAsyncTask voidVar) {
            // The argument is ignored, and the result is always "load".
            this.taskName = "load";
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public String doInBackground(String... strArr) {
            HomeActivity homeActivity = HomeActivity.this;
            Objects.requireNonNull(homeActivity);
            try {
                InputStream open = homeActivity.getAssets().open("english.txt");
                File file = new File(KeyboardSettings.filesDirPath + "/dictionaries/English.txt");
                File parentFile = file.getParentFile();
                Objects.requireNonNull(parentFile);
                if (!parentFile.exists()) {
                    file.getParentFile().mkdirs();
                }
                // An existing English.txt is never overwritten.
                if (!file.exists()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = open.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                open.close();

                // Words come from the asset again, not from the copied file, so edits to the file
                // don't change this list.
                InputStream inputStream = homeActivity.getAssets().open("english.txt");
                // The flag turns true before the list is refilled, so other readers may see it
                // true while the list is still empty or partial.
                KeyboardSettings.dictionaryLoaded = true;
                KeyboardSettings.dictionaryWords.clear();
                // Contact and user words go in first. Asset lines are then appended with no
                // duplicate check, so a word can appear twice.
                homeActivity.loadContactsAndUserWords();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    KeyboardSettings.dictionaryWords.add(readLine);
                }
                bufferedReader.close();
                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.taskName;
        }

        @Override
        public void onProgressUpdate(String... strArr) {
        }

        @Override
        public void onPostExecute(String str) {
            KeyboardSettings.dictionaryLoaded = true;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBackPressed() {
        // finishAffinity also closes the activities below this one in the task, so back leaves the
        // app.
        finish();
        finishAffinity();
    }

    /**
     * Copies an asset into a file in 1 KB chunks and returns at end of stream. A read failure
     * shows a toast; an open failure is only logged.
     */
    @SuppressLint("WrongConstant")
    public void copyAssetToFile(String str, File file) {
        try (InputStream open = getAssets().open(str); OutputStream fileOutputStream = new FileOutputStream(file)) {
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = open.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        return;
                    }
                }
            } catch (IOException unused) {
                Toast makeText = Toast.makeText(getApplicationContext(), "Failed To Copy English Dictionary", 1);
                makeText.show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"Range", "Recycle"})
    public void loadContactsAndUserWords() {
        try (Cursor query = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
            // Any failure, including a missing contacts permission, is caught and logged. The
            // user-dictionary pass below still runs.
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    // A null display name throws here, which ends this pass for the remaining
                    // contacts.
                    String string2 = query.getString(query.getColumnIndex("display_name"));
                    if (string2.contains(" ")) {
                        for (String str : string2.split(" ")) {
                            if (!KeyboardSettings.dictionaryWords.contains(str)) {
                                KeyboardSettings.dictionaryWords.add(str);
                            }
                        }
                    } else if (!KeyboardSettings.dictionaryWords.contains(string2)) {
                        KeyboardSettings.dictionaryWords.add(string2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try (Cursor query = getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null)) {
            // moveToNext is false on an empty cursor, so no count check is needed here.
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex("word"));
                if (string.contains(" ")) {
                    for (String str : string.split(" ")) {
                        if (!KeyboardSettings.dictionaryWords.contains(str)) {
                            KeyboardSettings.dictionaryWords.add(str);
                        }
                    }
                } else if (!KeyboardSettings.dictionaryWords.contains(string)) {
                    KeyboardSettings.dictionaryWords.add(string);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


}
