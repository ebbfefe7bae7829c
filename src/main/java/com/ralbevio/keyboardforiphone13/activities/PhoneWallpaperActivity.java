package com.ralbevio.keyboardforiphone13.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.a.h;
import c.c.a.i;
import c.c.a.m.m;
import c.c.a.q.f;

import app.ui.actions.PhoneWallpaperCloseListener;
import app.ui.actions.WallpaperItemClickListener;
import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.R;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class PhoneWallpaperActivity extends AppCompatActivity {
    public GridView wallpaperGrid;
    /**
     * Grid position indexes this array directly, so reordering it changes which wallpaper each
     * cell shows.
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

        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), (LinearLayout) findViewById(R.id.admobFbBannerAd));

        findViewById(R.id.ivBack).setOnClickListener(new PhoneWallpaperCloseListener(this));

        wallpaperGrid = findViewById(R.id.gvWallpaperList);

        wallpaperGrid.setAdapter(new WallpaperAdapter(this, wallpaperIds));

        wallpaperGrid.setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    /**
     * Adapter class for displaying wallpapers in GridView.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    public static class WallpaperAdapter extends BaseAdapter {
        public Context context;
        public int[] wallpaperIds;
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
            // Every item reports null here and id 0 below, so position is the only identifier for
            // a wallpaper.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = this.inflater;
            PackageInfo info = null;
            // A new row is inflated on every call and convertView is ignored.
            convertView = layoutInflater.inflate(R.layout.adapter_phone_wallpaper, null);

            // Load image using Glide
            i requestManager = c.c.a.b_2.d(context);
            Integer resourceId = this.wallpaperIds[position];
            h requestBuilder = new h(requestManager.c_4, requestManager, Drawable.class, requestManager.d);
            h loadRequest = requestBuilder.z(resourceId);
            Context builderContext = requestBuilder.C;
            int nightModeMask = c.c.a.r.a_2.d;
            ConcurrentMap<String, m> versionSignatures = c.c.a.r.b_2.a;
            // Cache signature built from the app version code and the UI night mode
            String packageName = builderContext.getPackageName();
            m keySignature = c.c.a.r.b_2.a.get(packageName);
            if (keySignature == null) {
                try {
                    info = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            new StringBuilder().append("Cannot resolve info for").append(builderContext.getPackageName()).toString(), e);
                }
                String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                keySignature = new c.c.a.r.d_2(version);
                // If another caller stored a signature first, that one is reused, so every request
                // for the package shares a single signature.
                m previous = c.c.a.r.b_2.a.putIfAbsent(packageName, keySignature);
                if (previous != null) {
                    keySignature = previous;
                }
            }
            // Only the uiMode bits under 0x30 enter the signature, so a change in those bits
            // yields a different cache key for the same drawable.
            int uiNightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
            c.c.a.r.a_2 signature = new c.c.a.r.a_2(uiNightMode, keySignature);
            ((h) ((h) loadRequest.a((f) new f().n(signature)).j(R.drawable.img_place_holder)).e(R.drawable.img_place_holder))
                    .y((AppCompatImageView) convertView.findViewById(R.id.ivWallpaper));

            return convertView;
        }
    }
}
