/*
 * Shows the full list of keyboard languages in a ListView, with a native ad banner and a back
 * button. Before the list is built, it makes sure the shared selection in KeyboardSettings is not
 * empty, seeding and saving the three English layouts on first use. The displayed names are a
 * fixed list handed to LanguageAdapter, which renders each row.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbevio.keyboardforiphone13.R;
import app.ui.actions.AllLanguageCloseListener;
import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import app.ui.widgets.LanguageAdapter;

import java.util.ArrayList;

public class AllLanguageActivity extends AppCompatActivity {

    /**
     * Display names in row order, filled only in onCreate.
     */
    public ArrayList<String> languageNames = new ArrayList<>();

    public ListView listViewLanguages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_language);
        AdManager.getInstance().loadNativeBanner(this, findViewById(R.id.flAdMobNativeBanner), false);

        findViewById(R.id.ivBack).setOnClickListener(new AllLanguageCloseListener(this));
        listViewLanguages = findViewById(R.id.listViewLanguage);
        // Each seeded entry is a display name, a dot and a number. The numbers 0, 1 and 2 match
        // the positions of those three names at the head of languageNames.
        if (KeyboardSettings.selectedLanguages.size() <= 0) {
            KeyboardSettings.selectedLanguages.add("English.0");
            KeyboardSettings.selectedLanguages.add("English(AZERTY).1");
            KeyboardSettings.selectedLanguages.add("English(QWERTZ).2");
            KeyboardSettings.saveLanguages(getApplicationContext());
        }
        // The order of these calls is the list's row order, so inserting or moving a name shifts
        // the position of every name after it.
        languageNames.add("English");
        languageNames.add("English(AZERTY)");
        languageNames.add("English(QWERTZ)");
        languageNames.add("Arabic");
        languageNames.add("Bulgarian");
        languageNames.add("Catalan");
        languageNames.add("Croatian");
        languageNames.add("Czech");
        languageNames.add("Danish");
        languageNames.add("Dutch");
        languageNames.add("Dutch(België)");
        languageNames.add("French");
        languageNames.add("Finnish");
        languageNames.add("Georgian");
        languageNames.add("German");
        languageNames.add("Greek");
        languageNames.add("Hebrew");
        languageNames.add("Hindi");
        languageNames.add("Hungarian");
        languageNames.add("Indonesian");
        languageNames.add("Italian");
        languageNames.add("Japanese");
        languageNames.add("Korean");
        languageNames.add("Korean(한국어)");
        languageNames.add("Lithuanian");
        languageNames.add("Malay");
        languageNames.add("Norwegian");
        languageNames.add("Persian");
        languageNames.add("Polish");
        languageNames.add("Portuguese");
        languageNames.add("Romanian");
        languageNames.add("Russian");
        languageNames.add("Serbian");
        languageNames.add("Spanish");
        languageNames.add("Slovak");
        languageNames.add("Swedish");
        languageNames.add("Tagalog");
        languageNames.add("Thai");
        languageNames.add("Turkish");
        languageNames.add("Turkish(F key)");
        languageNames.add("Ukrainian");
        languageNames.add("Urdu");
        languageNames.add("Vietnamese");
        languageNames.add("倉頡");
        languageNames.add("注音");
        languageNames.add("速頡");
        // The adapter receives the application context and the finished name list.
        listViewLanguages.setAdapter(new LanguageAdapter(getApplicationContext(), languageNames));
    }


}
