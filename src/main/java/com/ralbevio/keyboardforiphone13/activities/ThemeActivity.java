/*
 * Lists extracted theme folders from the app cache in a two-column grid backed by ThemeAdapter. On
 * API 24 and up they are sorted by FileNameKeyExtractor's key. After the list is set up, onCreate
 * starts an AdLoader and hands it a ThemeLoadListener. onResume redraws the grid on every return
 * and clears the app-wide KeyboardApp.themeUpdated flag once it has been handled. themeAdapter
 * stays null when the folder listing is null, and both refresh steps check for that.
 */
package com.ralbevio.keyboardforiphone13.activities;

import helpers.FileNameBuilder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import app.BaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import listeners.BackClickListener;
import listeners.FileNameKeyExtractor;
import listeners.ThemeLoadListener;

import loaders.AdLoader;

import adapters.ThemeAdapter;

public class ThemeActivity extends BaseActivity {

    public RecyclerView themeList;
    public AppCompatTextView noDataText;
    /**
     * Null when the theme folder could not be listed; onResume checks for null before touching it.
     */
    public ThemeAdapter themeAdapter;
    public AdLoader adLoader;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Runs after onCreate as well as on every return to this screen, so the grid also picks up
     * theme changes made on other screens.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        super.onResume();
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
        // Refresh once more when the app flagged a theme update, then clear the flag
        if (themeAdapter != null && KeyboardApp.themeUpdated) {
            themeAdapter.notifyDataSetChanged();
            KeyboardApp.themeUpdated = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobBannerAd));

        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this, 1));

        themeList = findViewById(R.id.rvTheme);
        noDataText = findViewById(R.id.tvNoDataFound);

        String themeFolderName = "Extracted_ThemeStore";
        String folderPath = getCacheDir() + "/ThemeStore";

            File themeFolder = new File(folderPath+"/"+themeFolderName);
            File[] fileArray = themeFolder.listFiles();
            if (fileArray != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Arrays.sort(fileArray, Comparator.comparing(new FileNameKeyExtractor()));
                }
            }
        // An empty but existing folder still builds the adapter and shows an empty grid.
        if (fileArray !=null) {
            themeList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            themeAdapter = new ThemeAdapter(this, fileArray);
            themeList.setLayoutManager(new GridLayoutManager(this, 2));
            themeList.setAdapter(themeAdapter);
        } else {
            themeList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }

        // Built after the grid, so the load callback finds themeList and themeAdapter already in
        // place.
        FileNameBuilder builder = new FileNameBuilder();
        adLoader = new AdLoader(this, builder);

        adLoader.load(new ThemeLoadListener(this));
    }
}
