/*
 * Item-click handler for the wallpaper grid that opens the chosen wallpaper in
 * PhoneSetWallpaperActivity, going through AdManager when an ad is ready.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;
import com.ralbevio.keyboardforiphone13.activities.PhoneWallpaperActivity;

public final class WallpaperItemClickListener implements AdapterView.OnItemClickListener{ 
	
	public final PhoneWallpaperActivity activity;

	public WallpaperItemClickListener(PhoneWallpaperActivity phoneWallpaperActivity) {
		this.activity = phoneWallpaperActivity;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		PhoneWallpaperActivity activity = this.activity;
        // With an ad ready, a WallpaperSetNavigator is handed the list activity and the clicked
        // position and passed to AdManager.show; otherwise the set-wallpaper screen opens
        // directly.
        if(AdManager.AdReadyChecker.isReady()) {
        	AdManager adManager = AdManager.getInstance();
        	AdManager.ActionCallback callback = new WallpaperSetNavigator(activity, position);
        	adManager.show(callback);
        } else {
            // This intent uses the activity itself as context, unlike the home listeners, which
            // use the application context.
            Intent intent = new Intent(activity, PhoneSetWallpaperActivity.class);
            // The "POSITION" extra holds wallpaperIds[position], not the position itself, so
            // position must be a valid index into that array.
            intent.putExtra("POSITION", activity.wallpaperIds[position]);
            activity.startActivity(intent);
        }
	}
}
