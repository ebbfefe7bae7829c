/*
 * Shows the stickers of one category in a four-column grid backed by StickerShareAdapter, with a
 * native ad loaded into its banner frame. The launching intent must carry extras with the category
 * name, used as the title, and the folder path to list. Files are sorted by FileNameKeyExtractor's
 * key on API 24 and up. A null listing swaps the grid for the no-data text.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import app.BaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import listeners.FileNameKeyExtractor;
import listeners.ToggleClickListener;

import adapters.StickerShareAdapter;

public class StickerShareActivity extends BaseActivity {

    public AppCompatTextView titleText, noDataText;
    public RecyclerView stickerList;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_share);
        FrameLayout frameLayout = findViewById(R.id.flAdMobNativeBanner);
        AdManager.getInstance().loadNative(this, frameLayout, false);

        findViewById(R.id.ivBack).setOnClickListener(new ToggleClickListener(this, 2));

        titleText = findViewById(R.id.tvTitle);
        stickerList = findViewById(R.id.rvStickerShare);
        noDataText = findViewById(R.id.tvNoDataFound);

        // getExtras returns null when the intent has no extras, so this screen must always be
        // started with them.
        String category = getIntent().getExtras().getString("stickerCategoryName");
        titleText.setText(category);

        String stickerPath = getIntent().getExtras().getString("stickerPath");
        // The File constructor throws NullPointerException for a null path, so "stickerPath" is
        // required.
        File stickerFolder = new File(stickerPath);
        File[] fileArray = stickerFolder.listFiles();
        if (fileArray != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Below API 24 the files stay in whatever order listFiles returned.
                Arrays.sort(fileArray, Comparator.comparing(new FileNameKeyExtractor()));
            }
        }

        // An empty folder still takes this branch and shows an empty grid.
        if (fileArray!=null) {
            stickerList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            StickerShareAdapter stickerShareAdapter = new StickerShareAdapter(this, fileArray);
            stickerList.setLayoutManager(new GridLayoutManager(this, 4));
            stickerList.setAdapter(stickerShareAdapter);
        } else {
            stickerList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
