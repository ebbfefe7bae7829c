/*
 * Ad callback for a tapped wallpaper: after the ad step it starts the set-wallpaper screen for
 * that item.
 */
package app.ui.actions;

import android.content.Intent;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;
import com.ralbevio.keyboardforiphone13.activities.PhoneWallpaperActivity;

/**
 * Post-ad callback for a wallpaper selection: opens the set-wallpaper
 * screen with the selected wallpaper id as the "POSITION" extra.
 */
public final class WallpaperSetNavigator implements AdManager.ActionCallback {
    public final PhoneWallpaperActivity activity;
    public final int position;

    @Override
    public final void execute() {
        PhoneWallpaperActivity activity = this.activity;
        int position = this.position;
        Intent intent = new Intent(activity, PhoneSetWallpaperActivity.class);
        // The extra carries the id looked up in wallpaperIds, not the position itself, e.g.
        // position 2 sends wallpaperIds[2]. position must lie inside that array.
        intent.putExtra("POSITION",
                activity.wallpaperIds[position]);
        activity.startActivity(intent);
    }

    public WallpaperSetNavigator(PhoneWallpaperActivity activity,
                                       int position) {
        this.activity = activity;
        this.position = position;
    }
}
