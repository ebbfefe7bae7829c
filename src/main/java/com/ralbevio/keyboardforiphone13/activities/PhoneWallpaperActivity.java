/*
 * Shows the bundled wallpaper drawables in a grid, loading each thumbnail with Glide, and hands
 * item clicks to WallpaperItemClickListener. The back icon goes to PhoneWallpaperCloseListener and
 * a banner ad is requested on creation.
 */
package com.ralbevio.keyboardforiphone13.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.actions.PhoneWallpaperCloseListener;
import app.ui.actions.WallpaperItemClickListener;
import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ralbevio.keyboardforiphone13.R;


public class PhoneWallpaperActivity extends AppCompatActivity {
    public GridView wallpaperGrid;
    /**
     * Twenty-four drawable resource ids in display order; a grid position indexes straight into
     * this array.
     */
    public int[] wallpaperIds = {R.drawable.wallpaper_01, R.drawable.wallpaper_02,
            R.drawable.wallpaper_03, R.drawable.wallpaper_04, R.drawable.wallpaper_05,
            R.drawable.wallpaper_06, R.drawable.wallpaper_07, R.drawable.wallpaper_08,
            R.drawable.wallpaper_09, R.drawable.wallpaper_10, R.drawable.wallpaper_11,
            R.drawable.wallpaper_12, R.drawable.wallpaper_13, R.drawable.wallpaper_14,
            R.drawable.wallpaper_15, R.drawable.wallpaper_16, R.drawable.wallpaper_17,
            R.drawable.wallpaper_18, R.drawable.wallpaper_19, R.drawable.wallpaper_20,
            R.drawable.wallpaper_21, R.drawable.wallpaper_22, R.drawable.wallpaper_23,
            R.drawable.wallpaper_24};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_wallpaper);

        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobFbBannerAd));

        findViewById(R.id.ivBack).setOnClickListener(new PhoneWallpaperCloseListener(this));

        wallpaperGrid = findViewById(R.id.gvWallpaperList);

        // The adapter gets this same array, so its cell count and each cell's image follow
        // wallpaperIds.
        wallpaperGrid.setAdapter(new WallpaperAdapter(this, wallpaperIds));

        // The listener is given the activity, not the adapter.
        wallpaperGrid.setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    /**
     * Adapter class for displaying wallpapers in GridView.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    public static class WallpaperAdapter extends BaseAdapter {
        public Context context;
        public int[] wallpaperIds;
        // Built once from the context so each getView call only has to inflate.
        public LayoutInflater inflater;

        public WallpaperAdapter(Context context, int[] wallpaperIds) {
            this.context = context;
            this.wallpaperIds = wallpaperIds;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return wallpaperIds.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = this.inflater;
            // convertView is overwritten with a new inflation on every call, so recycled cells are
            // never reused.
            convertView = layoutInflater.inflate(R.layout.adapter_phone_wallpaper, null);

            // Load image using Glide
            RequestManager requestManager = Glide.with(context);
            // The id is boxed so load() picks Glide's resource-id overload instead of another
            // model type.
            Integer resourceId = this.wallpaperIds[position];
            RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
            RequestBuilder<Drawable> loadRequest = requestBuilder.load(resourceId);
            // The same placeholder drawable is shown while loading and when the load fails, so a
            // failed cell looks like one still loading.
            loadRequest.placeholder(R.drawable.img_place_holder).error(R.drawable.img_place_holder)
                    .into((AppCompatImageView) convertView.findViewById(R.id.ivWallpaper));

            return convertView;
        }
    }
}
