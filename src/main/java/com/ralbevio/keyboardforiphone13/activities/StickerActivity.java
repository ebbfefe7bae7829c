/*
 * Lists the files in the StickerStore/Extracted_StickerStore folder of the app cache in a
 * three-column grid backed by StickerAdapter. On API 24 and up the files are first sorted by the
 * key FileNameKeyExtractor takes from each file; below that they keep listFiles order. A null
 * listing hides the grid and shows the no-data text instead.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;

import app.BaseActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import listeners.ActionClickListener;
import listeners.FileNameKeyExtractor;

import adapters.StickerAdapter;

public class StickerActivity extends BaseActivity {

    public RecyclerView stickerList;
    public AppCompatTextView noDataText;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 2));

        stickerList = findViewById(R.id.rvSticker);
        noDataText = findViewById(R.id.tvNoDataFound);

        String stickerFolderName = "Extracted_StickerStore";
        String folderPath = getCacheDir() + "/StickerStore";

            File stickerFolder = new File(folderPath+"/"+stickerFolderName);
            // listFiles returns null when the path is missing or is not a directory, and gives no
            // guaranteed order.
            File[] fileArray = stickerFolder.listFiles();
            if (fileArray != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Comparator.comparing is only available from API 24, hence the version guard.
                    Arrays.sort(fileArray, Comparator.comparing(new FileNameKeyExtractor()));
                }
            }

        // An existing but empty folder yields a non-null empty array, so the grid is shown with no
        // items rather than the no-data text.
        if (fileArray!=null) {
            stickerList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            StickerAdapter stickerAdapter = new StickerAdapter(this, fileArray);
            stickerList.setLayoutManager(new GridLayoutManager(this, 3));
            stickerList.setAdapter(stickerAdapter);
        } else {
            stickerList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }
}
