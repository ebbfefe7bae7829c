/*
 * Lists the keyboard languages for selection through LanguageAdapter, in one of two modes set by
 * KeyboardApp.firstLaunch. On first launch it is a setup step, with no back button and a visible
 * continue button. Otherwise it is a settings screen with a back button, and it first opens the
 * enable screen with the target "language" if the keyboard isn't both enabled and selected. In
 * either mode it seeds and saves the three English defaults when no language is selected yet, then
 * builds the fixed list of names.
 */
package com.ralbevio.keyboardforiphone13.activities;

import app.ui.widgets.LanguageAdapter;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.BaseActivity;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;
import common.KeyboardStatus;

import java.util.ArrayList;

import listeners.EnableClickListener;
import listeners.SwitchClickListener;

public class LanguageActivity extends BaseActivity {

    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public ListView languageList;
    public RelativeLayout continueLayout;
    public ArrayList<String> languageNames;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobBannerAd));

        backButton = findViewById(R.id.ivBack);
        titleText = findViewById(R.id.tvTitle);
        languageList = findViewById(R.id.rvLanguage);
        continueLayout = findViewById(R.id.rlContinue);

        // Each branch picks one view and one listener, and a single call after the branches
        // attaches them, so only the visible control gets a handler.
        View targetView;
        View.OnClickListener listener;

        if (KeyboardApp.firstLaunch) {
            backButton.setVisibility(View.GONE);
            // setPadding takes pixels, so this left offset of 40 is not scaled for screen density.
            titleText.setPadding(40, 0, 0, 0);
            continueLayout.setVisibility(View.VISIBLE);
            targetView = continueLayout;
            // KeyboardSetActivity clears firstLaunch before it opens this screen for the
            // "language" target, so a redirect back here lands in the else branch.
            listener = new SwitchClickListener(this, 2);
        } else {
            if (!KeyboardStatus.isKeyboardEnabled(this) || !KeyboardStatus.isKeyboardSelected(this)) {
                KeyboardStatus.openEnableScreen(this, "language");
            }
            backButton.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            targetView = backButton;
            listener = new EnableClickListener(this, 1);
        }
        targetView.setOnClickListener(listener);

        // These are the same defaults KeyboardSetActivity seeds when the list is empty. Their
        // suffixes 0, 1 and 2 equal the positions of these names in languageNames below, so keep
        // the two in step when reordering.
        if (KeyboardSettings.selectedLanguages.size() <= 0) {
            KeyboardSettings.selectedLanguages.add("English" + '.' + "0");
            KeyboardSettings.selectedLanguages.add("English(AZERTY)" + '.' + "1");
            KeyboardSettings.selectedLanguages.add("English(QWERTZ)" + '.' + "2");
            // Saved through KeyboardSettings.saveLanguages, whereas KeyboardSetActivity writes the
            // same list to preferences itself.
            KeyboardSettings.saveLanguages(this);
        }

        // Built anew on each onCreate, the list holds 46 names. Adding a language in the middle
        // shifts the index of every name after it.
        languageNames = new ArrayList<>();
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
        languageNames.add("Dutch(Belgi\u00eb)");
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
        languageNames.add("Korean(\ud55c\uad6d\uc5b4)");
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
        languageNames.add("\u5009\u9821");
        languageNames.add("\u6ce8\u97f3");
        languageNames.add("\u901f\u9821");

        // The adapter gets this list as it is, so names appear in the order of the add calls, not
        // alphabetically (French comes before Finnish).
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languageNames);
        languageList.setAdapter(languageAdapter);
    }
}
