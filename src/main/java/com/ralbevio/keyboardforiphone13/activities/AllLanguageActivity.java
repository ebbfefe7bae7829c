package com.ralbevio.keyboardforiphone13.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbevio.keyboardforiphone13.R;
import app.ui.actions.AllLanguageCloseListener;
import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import app.ui.widgets.LanguageAdapter;

import java.util.ArrayList;

/**
 * Lists every keyboard language the app offers. The first visit also seeds a default enabled set.
 */
public class AllLanguageActivity extends AppCompatActivity {

    public ArrayList<String> arrayListLanguages = new ArrayList<>();

    public ListView listViewLanguages;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_language);
        AdManager.getInstance().loadNativeBanner(this, (FrameLayout) findViewById(R.id.flAdMobNativeBanner), false);

        findViewById(R.id.ivBack).setOnClickListener(new AllLanguageCloseListener(this));
        listViewLanguages = findViewById(R.id.listViewLanguage);
        // With nothing enabled, seed the three English layouts and save them before the list is
        // shown. Each entry is "name.index", e.g. "English(AZERTY).1".
        if (KeyboardSettings.selectedLanguages.size() <= 0) {
            KeyboardSettings.selectedLanguages.add("English.0");
            KeyboardSettings.selectedLanguages.add("English(AZERTY).1");
            KeyboardSettings.selectedLanguages.add("English(QWERTZ).2");
            KeyboardSettings.saveLanguages(getApplicationContext());
        }
        // Names here match the part before ".index" in enabled entries, e.g. "English(QWERTZ)" for
        // "English(QWERTZ).2".
        arrayListLanguages.add("English");
        arrayListLanguages.add("English(AZERTY)");
        arrayListLanguages.add("English(QWERTZ)");
        arrayListLanguages.add("Arabic");
        arrayListLanguages.add("Bulgarian");
        arrayListLanguages.add("Catalan");
        arrayListLanguages.add("Croatian");
        arrayListLanguages.add("Czech");
        arrayListLanguages.add("Danish");
        arrayListLanguages.add("Dutch");
        arrayListLanguages.add("Dutch(België)");
        arrayListLanguages.add("French");
        arrayListLanguages.add("Finnish");
        arrayListLanguages.add("Georgian");
        arrayListLanguages.add("German");
        arrayListLanguages.add("Greek");
        arrayListLanguages.add("Hebrew");
        arrayListLanguages.add("Hindi");
        arrayListLanguages.add("Hungarian");
        arrayListLanguages.add("Indonesian");
        arrayListLanguages.add("Italian");
        arrayListLanguages.add("Japanese");
        arrayListLanguages.add("Korean");
        arrayListLanguages.add("Korean(한국어)");
        arrayListLanguages.add("Lithuanian");
        arrayListLanguages.add("Malay");
        arrayListLanguages.add("Norwegian");
        arrayListLanguages.add("Persian");
        arrayListLanguages.add("Polish");
        arrayListLanguages.add("Portuguese");
        arrayListLanguages.add("Romanian");
        arrayListLanguages.add("Russian");
        arrayListLanguages.add("Serbian");
        arrayListLanguages.add("Spanish");
        arrayListLanguages.add("Slovak");
        arrayListLanguages.add("Swedish");
        arrayListLanguages.add("Tagalog");
        arrayListLanguages.add("Thai");
        arrayListLanguages.add("Turkish");
        arrayListLanguages.add("Turkish(F key)");
        arrayListLanguages.add("Ukrainian");
        arrayListLanguages.add("Urdu");
        arrayListLanguages.add("Vietnamese");
        arrayListLanguages.add("倉頡");
        arrayListLanguages.add("注音");
        arrayListLanguages.add("速頡");
        // The adapter gets the application context, not the activity.
        listViewLanguages.setAdapter(new LanguageAdapter(getApplicationContext(), arrayListLanguages));
    }


}
