/*
 * AdManager callback whose execute starts PhoneWallpaperActivity from the home activity;
 * HomeWallpaperClickListener hands it to AdManager.show when an ad is ready.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.PhoneWallpaperActivity;

public final class HomeWallpaperOpenListener implements AdManager.ActionCallback{ 
	
	public final HomeActivity activity;

	public HomeWallpaperOpenListener(HomeActivity homeActivity) {
		this.activity =  homeActivity;
	}

	@Override
	public final void execute() {
		Activity activity = this.activity;

        // The intent is built from the application context and launched from the home activity.
        Intent intent = new Intent(activity.getApplicationContext(), PhoneWallpaperActivity.class);
        activity.startActivity(intent);
	}
}
