/*
 * Click handler on the home screen that opens the more-settings screen, going through AdManager
 * when an ad is ready and opening it directly otherwise.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class HomeMoreSettingClickListener implements View.OnClickListener{ 
	
	public final HomeActivity activity;

	public HomeMoreSettingClickListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	public final void onClick(View view) {
		HomeActivity activity = this.activity;
        // With an ad ready, the opening is handed to AdManager.show as a
        // HomeMoreSettingOpenListener callback; otherwise MoreSettingActivity starts at once with
        // no ad shown.
        if(AdManager.AdReadyChecker.isReady()) {
        	AdManager adManager = AdManager.getInstance();
			AdManager.ActionCallback callback = new HomeMoreSettingOpenListener(activity);
        	adManager.show(callback);
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), MoreSettingActivity.class));
        }
	}
}
