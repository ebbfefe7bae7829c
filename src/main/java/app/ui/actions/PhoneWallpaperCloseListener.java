/*
 * Click handler that closes the wallpaper list by finishing the PhoneWallpaperActivity passed to
 * its constructor.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.PhoneWallpaperActivity;

public final class PhoneWallpaperCloseListener implements View.OnClickListener{ 
	
	public final PhoneWallpaperActivity activity;

	public PhoneWallpaperCloseListener(PhoneWallpaperActivity phoneWallpaperActivity) {
		this.activity = phoneWallpaperActivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
