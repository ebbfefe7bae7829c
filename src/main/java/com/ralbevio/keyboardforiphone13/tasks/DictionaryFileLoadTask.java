/*
 * Reads each given file on a background thread and appends its lines to the shared
 * KeyboardSettings.dictionaryWords suggestion list. A file that fails to read is skipped after its
 * stack trace prints, and lines already added from it stay.
 */
package com.ralbevio.keyboardforiphone13.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Adds the words of a dictionary file, one a line, to the suggestion words. */
public class DictionaryFileLoadTask extends AsyncTask<File, Void, Void> {
    public final Context context;

    public DictionaryFileLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(File... files) {
        for (File file : files) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Empty lines and repeats, within one file or across files, are skipped, so a
                    // word's first occurrence fixes its place; contains scans the whole list for
                    // each line.
                    if (!line.isEmpty() && !KeyboardSettings.dictionaryWords.contains(line)) {
                        KeyboardSettings.dictionaryWords.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
