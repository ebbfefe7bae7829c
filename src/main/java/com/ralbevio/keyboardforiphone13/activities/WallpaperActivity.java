/*
 * Lists the wallpaper files found in Wallpaper/Extracted_Wallpaper/wallpaper under the app cache
 * in a three-column grid backed by WallpaperAdapter. Unlike the sticker and theme lists, the files
 * are not sorted, so they appear in listFiles order. A null listing, from a missing or unreadable
 * folder, hides the grid and shows the no-data text.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;

import app.BaseActivity;

import java.io.File;

import listeners.NavigationClickListener;

import adapters.WallpaperAdapter;

public class WallpaperActivity extends BaseActivity {

    public RecyclerView wallpaperList;
    public AppCompatTextView noDataText;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        findViewById(R.id.ivBack).setOnClickListener(new NavigationClickListener(this, 4));

        wallpaperList = findViewById(R.id.rvWallpaper);
        noDataText = findViewById(R.id.tvNoDataFound);

        String wallpaperPath = getCacheDir() + "/Wallpaper/Extracted_Wallpaper/wallpaper";
        File wallpaperFolder = new File(wallpaperPath);
        // A non-null empty array, from an existing folder with no files, still shows the grid,
        // with no items.
        File[] fileArray = wallpaperFolder.listFiles();
        if (fileArray != null) {
            wallpaperList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this, fileArray);
            wallpaperList.setLayoutManager(new GridLayoutManager(this, 3));
            wallpaperList.setAdapter(wallpaperAdapter);
        } else {
            wallpaperList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
