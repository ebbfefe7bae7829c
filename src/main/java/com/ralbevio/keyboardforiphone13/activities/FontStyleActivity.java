/*
 * Shows the files in the cache folder Font/Extracted_Font as a one-column list, or a no-data
 * message when that folder can't be listed. It loads a banner ad and wires the back button. If the
 * keyboard isn't both enabled and selected, it opens the enable screen with the target
 * "font_style", and onCreate still builds the list after that call.
 */
package com.ralbevio.keyboardforiphone13.activities;

import adapters.FontStyleAdapter;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BaseActivity;

import com.ralbevio.keyboardforiphone13.R;

import common.KeyboardStatus;

import java.io.File;

import listeners.BackClickListener;

public class FontStyleActivity extends BaseActivity {

    public RecyclerView fontStyleList;
    public AppCompatTextView noDataText;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_style);

        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobBannerAd));

        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this, defaultCode));

        fontStyleList = findViewById(R.id.rvFontStyle);
        noDataText = findViewById(R.id.tvNoDataFound);

        if (!KeyboardStatus.isKeyboardEnabled(this) || !KeyboardStatus.isKeyboardSelected(this)) {
            KeyboardStatus.openEnableScreen(this, "font_style");
        }

        String fontFolderPath = getCacheDir() + "/Font/Extracted_Font";
        // listFiles returns null when the path is missing or is not a directory. An existing empty
        // folder gives an empty array instead, which takes the list branch and shows an empty list
        // rather than the no-data text.
        File[] fileList = new File(fontFolderPath).listFiles();
        if (fileList != null) {
            fontStyleList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            FontStyleAdapter fontStyleAdapter = new FontStyleAdapter(this, fileList);
            fontStyleList.setLayoutManager(new GridLayoutManager(this, 1));
            fontStyleList.setAdapter(fontStyleAdapter);
        } else {
            fontStyleList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
