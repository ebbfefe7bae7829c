/*
 * Runs the home screen: it shows a native ad, fills a promoted-app card from stored preferences,
 * and wires the menu entries to their listeners. Along the way it makes sure the dictionaries
 * folder and an English word file exist in internal storage. When the shared word list in
 * KeyboardSettings is empty or not yet loaded, it starts background tasks that fill it.
 * DictionaryLoadTask builds that list from contact names, then user-dictionary words, then the
 * bundled english.txt asset.
 */
package com.ralbevio.keyboardforiphone13.activities;

import app.prefs.AppPreferences;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;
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

public class HomeActivity extends AppCompatActivity {
    public AppCompatImageView ivMoreAppIcon1;
    public AppCompatTextView tvMoreAppName1;
    public AppCompatTextView tvMoreAppFeature1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        AdManager.getInstance().loadNativeBanner(this, findViewById(R.id.flAdMobNativeBanner), false);

        ivMoreAppIcon1 = findViewById(R.id.ivMoreAppIcon1);
        tvMoreAppName1 = findViewById(R.id.tvMoreAppName1);
        tvMoreAppFeature1 = findViewById(R.id.tvMoreAppFeature1);


        // The icon, name and feature text come from AppPreferences with empty-string defaults, and
        // Glide loads the stored icon value into the image view.
        RequestManager imageRequests = Glide.with(getApplicationContext());
        String iconUrl = AppPreferences.get().getString("MoreAppIcon1", "");
        imageRequests.asDrawable().load(iconUrl).into(ivMoreAppIcon1);
        tvMoreAppName1.setText(AppPreferences.get().getString("MoreAppName1", ""));
        tvMoreAppFeature1.setText(AppPreferences.get().getString("MoreAppFeature1", ""));
        findViewById(R.id.rlMoreApp1).setOnClickListener(new MoreAppsClickListener(this));

        // Runs only when no words are held yet. The file name is the current language with any
        // bracketed or dotted suffix cut off, so "English(AZERTY).1" and "English.0" both give
        // "English".
        if (KeyboardSettings.dictionaryWords.size() < 1) {
            try {
                String currentDictionary = KeyboardSettings.currentLanguage;
                int cutIndex;
                if (currentDictionary.contains("(")) {
                    cutIndex = currentDictionary.indexOf("(");
                    currentDictionary = currentDictionary.substring(0, cutIndex);
                } else if (currentDictionary.lastIndexOf(".") >= 0) {
                    cutIndex = currentDictionary.indexOf(".");
                    currentDictionary = currentDictionary.substring(0, cutIndex);
                }
                File file = new File(KeyboardSettings.filesDirPath + "/dictionaries/" + currentDictionary + ".txt");
                // A missing file is skipped silently; otherwise DictionaryFileLoadTask gets the
                // app context and the file.
                if (file.exists()) {
                    new DictionaryFileLoadTask(getApplicationContext()).execute(new File[]{file});
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // filesDirPath is set from the app's internal files directory here, and the dictionaries
        // folder is created if it is absent before the English file is checked.
        KeyboardSettings.filesDirPath = getFilesDir().getAbsolutePath();
        File dictionariesDir = new File(KeyboardSettings.filesDirPath + "/dictionaries");
        if (!dictionariesDir.exists()) {
            dictionariesDir.mkdirs();
        }

        File englishFile = new File(dictionariesDir.getAbsolutePath() + "/English.txt");
        if (!englishFile.exists()) {
            new SaveEnglishTextTask(this, englishFile).execute(new Void[0]);
        }

        if (!KeyboardSettings.dictionaryLoaded) {
            // The constructor ignores the null argument, and the task's result is always "load".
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

    /**
     * Copies the bundled english.txt into the dictionaries folder if no copy exists, then rebuilds
     * KeyboardSettings.dictionaryWords. As an AsyncTask, doInBackground runs off the main thread
     * and onPostExecute runs on it.
     */
    @SuppressLint("StaticFieldLeak")
    public class DictionaryLoadTask extends AsyncTask<String, String, String> {
        public final String taskName;

        public DictionaryLoadTask(VoidAsyncTask unused) {
            this.taskName = "load";
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public String doInBackground(String... params) {
            HomeActivity homeActivity = HomeActivity.this;
            Objects.requireNonNull(homeActivity);
            try {
                InputStream assetStream = homeActivity.getAssets().open("english.txt");
                File file = new File(KeyboardSettings.filesDirPath + "/dictionaries/English.txt");
                File parentFile = file.getParentFile();
                Objects.requireNonNull(parentFile);
                if (!parentFile.exists()) {
                    file.getParentFile().mkdirs();
                }
                // An existing copy is left as it is. Otherwise the asset is streamed over in
                // 1024-byte chunks until read returns -1.
                if (!file.exists()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int count = assetStream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, count);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                assetStream.close();

                // The asset is opened again because the first stream may already have been read to
                // its end by the copy.
                InputStream inputStream = homeActivity.getAssets().open("english.txt");
                // The flag is set and the list cleared before reading, and contact and user words
                // go in first. Asset lines are then appended as they are read, with no duplicate
                // check.
                KeyboardSettings.dictionaryLoaded = true;
                KeyboardSettings.dictionaryWords.clear();
                homeActivity.loadContactsAndUserWords();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    KeyboardSettings.dictionaryWords.add(line);
                }
                bufferedReader.close();
                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return this.taskName;
        }

        @Override
        public void onProgressUpdate(String... values) {
        }

        /**
         * This runs after doInBackground returns, including when it caught an IOException, so the
         * flag ends up true either way.
         */
        @Override
        public void onPostExecute(String result) {
            KeyboardSettings.dictionaryLoaded = true;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBackPressed() {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back leaves those screens instead of returning to one.
        finish();
        finishAffinity();
    }

    /**
     * Copies a named asset into a file in 1024-byte chunks. The return at end of stream exits
     * through the try-with-resources, which closes both streams. A failure while reading or
     * writing shows a toast; a failure to open or close is only printed.
     */
    @SuppressLint("WrongConstant")
    public void copyAssetToFile(String assetName, File file) {
        try (InputStream assetStream = getAssets().open(assetName); OutputStream fileOutputStream = new FileOutputStream(file)) {
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = assetStream.read(buffer);
                    if (count != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    } else {
                        return;
                    }
                }
            } catch (IOException unused) {
                Toast toast = Toast.makeText(getApplicationContext(), "Failed To Copy English Dictionary", Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds contact display names and user-dictionary words to the shared list, splitting entries
     * on spaces, so a contact named "Ann Lee" adds "Ann" and "Lee". A part is added only if the
     * list does not already hold it, which means a linear search of the whole list for each part.
     */
    @SuppressLint({"Range", "Recycle"})
    public void loadContactsAndUserWords() {
        // Any exception in a query, such as a refused contacts permission or a null cursor, is
        // printed and that source is skipped; the other source still runs.
        try (Cursor query = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    String name = query.getString(query.getColumnIndex("display_name"));
                    if (name.contains(" ")) {
                        for (String part : name.split(" ")) {
                            if (!KeyboardSettings.dictionaryWords.contains(part)) {
                                KeyboardSettings.dictionaryWords.add(part);
                            }
                        }
                    } else if (!KeyboardSettings.dictionaryWords.contains(name)) {
                        KeyboardSettings.dictionaryWords.add(name);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The user dictionary's word column gets the same handling, without the contacts block's
        // row-count check.
        try (Cursor query = getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null)) {
            while (query.moveToNext()) {
                String word = query.getString(query.getColumnIndex("word"));
                if (word.contains(" ")) {
                    for (String part : word.split(" ")) {
                        if (!KeyboardSettings.dictionaryWords.contains(part)) {
                            KeyboardSettings.dictionaryWords.add(part);
                        }
                    }
                } else if (!KeyboardSettings.dictionaryWords.contains(word)) {
                    KeyboardSettings.dictionaryWords.add(word);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
