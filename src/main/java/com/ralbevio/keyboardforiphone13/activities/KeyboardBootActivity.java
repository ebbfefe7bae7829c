/*
 * Starts the keyboard setup: it marks the shared dictionary as not loaded, loads the stored
 * settings, and starts PostLoadRunnable on a new thread with this activity. Screen transitions
 * into and out of it are suppressed. WordListLoadTask can fill KeyboardSettings.dictionaryWords
 * from the bundled english.txt asset and then remove duplicates.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;

import app.ui.actions.PostLoadRunnable;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Objects;

@SuppressLint("DefaultLocale")
public class KeyboardBootActivity extends Activity {

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared before settings are read, so code checking dictionaryLoaded treats
        // the word list as not ready until a load task sets it again.
        KeyboardSettings.dictionaryLoaded = false;
        KeyboardSettings.loadSettings(getApplicationContext());
        try {
            new Thread(new PostLoadRunnable(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the enter and exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("StaticFieldLeak")
    public class WordListLoadTask extends AsyncTask<String, String, String> {
        public final String taskName;

        public WordListLoadTask() {
            this.taskName = "load";
        }

        @Override
        public String doInBackground(String... params) {
            AssetManager assets = KeyboardBootActivity.this.getAssets();
            Objects.requireNonNull(assets);
            try {
                // Lines are appended to whatever the list already holds; the list is not cleared
                // first.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open("english.txt")));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        KeyboardSettings.dictionaryWords.add(line);
                    } else {
                        bufferedReader.close();
                        return this.taskName;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return this.taskName;
            }
        }

        @Override
        public void onPostExecute(String result) {
            KeyboardSettings.dictionaryLoaded = true;
            // Duplicates are removed by copying through a HashSet, which keeps no order, so the
            // rebuilt list comes back in arbitrary order.
            HashSet uniqueWords = new HashSet(KeyboardSettings.dictionaryWords);
            KeyboardSettings.dictionaryWords.clear();
            KeyboardSettings.dictionaryWords.addAll(uniqueWords);
        }
    }

}
