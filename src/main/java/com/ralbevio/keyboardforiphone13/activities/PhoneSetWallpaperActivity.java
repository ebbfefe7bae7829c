/*
 * Shows one wallpaper full-screen and lets the user share it, save it or set it, through listeners
 * that each receive this activity. onCreate loads a banner ad and then fills wallpaperImage from
 * the extras: a file path goes through Glide, otherwise an int drawable resource id is used.
 * saveBitmap writes a bitmap as a full-quality JPEG into a folder under the public DCIM directory
 * and reports the outcome in a custom toast. When the permission request tagged
 * PermissionHelper.REQUEST_CODE is answered with a grant, onRequestPermissionsResult saves the
 * bitmap currently shown in wallpaperImage.
 */
package com.ralbevio.keyboardforiphone13.activities;

import helpers.PathUtils;
import helpers.FileNameBuilder;
import utils.PermissionHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.ralbevio.keyboardforiphone13.R;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.actions.FinishOnClickListener;
import app.ui.actions.WallpaperDialogClickListener;
import app.ui.actions.WallpaperSaveListener;
import app.ui.actions.WallpaperShareListener;

public class PhoneSetWallpaperActivity extends Activity {

    /**
     * Public so the listeners built with this activity can reach it; onRequestPermissionsResult
     * reads its drawable back as a BitmapDrawable to get the pixels to save.
     */
    public AppCompatImageView wallpaperImage;

    /**
     * Returns true only when compress reports success and no exception is thrown. The toast starts
     * with the success text, which is replaced only on failure, so exactly one toast is shown
     * either way.
     */
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public final boolean saveBitmap(Bitmap bitmap) {

        View toastView = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout));
        TextView toastTextView = toastView.findViewById(R.id.tvToast);
        toastTextView.setText("Wallpaper Saved in /iPhone 13 Wallpapers");
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);

        // Anchors the toast to the bottom edge, lifted 150 pixels above it.
        toast.setGravity(Gravity.BOTTOM, 0, 150);

        toast.setView(toastView);

        String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        File wallpaperDir = new File(PathUtils.join(dcimPath, "/iPhone 13 Wallpapers"));
        // The boolean result is ignored. If the folder cannot be created, opening the stream below
        // throws and the catch turns that into a false result.
        wallpaperDir.mkdirs();
        String prefix = "Wallpaper";
        // Second-level timestamp, year first, so names built from it sort by save time. Two saves
        // in the same second get the same timestamp.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String suffix = ".jpg";
        String fileName = FileNameBuilder.build(prefix, timestamp, suffix);
        File dest = new File(wallpaperDir, fileName);

        // When the built name already exists, the old file is removed so the new image replaces
        // it.
        if (dest.exists()) {
            dest.delete();
        }

        // The toast tells whether the file was written; the result tells the callers.
        boolean saved;
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(dest)) {

            // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so transparent
            // pixels are not kept.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            // Any failure, such as missing write access or a folder that could not be created,
            // ends up as a false result and the failure toast.
            e.printStackTrace();
            saved = false;
        }
        if (!saved) {
            toastTextView.setText("Wallpaper not saved");
        }
        toast.show();
        return saved;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_set);
        AdManager.getInstance().loadBannerAd(this, findViewById(R.id.viewAdsBg), findViewById(R.id.admobBannerAd));
        findViewById(R.id.ivBack).setOnClickListener(new FinishOnClickListener(this));

        wallpaperImage = findViewById(R.id.ivImageWallpaper);
        // The wallpaper list sends a file path, the phone wallpaper grid a drawable id.
        String wallpaperImagePath = getIntent().getExtras().getString("wallpaperImage");
        if (wallpaperImagePath != null) {
            Glide.with(this).load(wallpaperImagePath).into(wallpaperImage);
        } else {
            wallpaperImage.setImageResource(getIntent().getIntExtra("POSITION", 0));
        }
        findViewById(R.id.llShare).setOnClickListener(new WallpaperShareListener(this));

        findViewById(R.id.llDownload).setOnClickListener(new WallpaperSaveListener(this));

        findViewById(R.id.llSetWallpaper).setOnClickListener(new WallpaperDialogClickListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE:
                // Up to API 32 the first two requested permissions must both be granted
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // A cancelled request delivers an empty grantResults, which fails the length
                    // test and shows the denial toast.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        // Saves whatever the image view currently shows, whether it came from the
                        // file path or the resource id.
                        saveBitmap(((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap());
                    } else {
                        Toast.makeText(PhoneSetWallpaperActivity.this, "Permission Denied !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // From API 33 on, only the first result decides.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        saveBitmap(((BitmapDrawable) wallpaperImage.getDrawable()).getBitmap());
                    } else {
                        Toast.makeText(PhoneSetWallpaperActivity.this, "Permission Denied !", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
