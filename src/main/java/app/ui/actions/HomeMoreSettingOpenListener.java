/*
 * AdManager callback whose execute starts MoreSettingActivity from the home activity;
 * HomeMoreSettingClickListener passes it to AdManager.show when an ad is ready.
 */
package app.ui.actions;

import android.content.Intent;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class HomeMoreSettingOpenListener implements AdManager.ActionCallback{ 
	
	public final HomeActivity activity;

	public HomeMoreSettingOpenListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void execute() {
		HomeActivity activity = this.activity;

        // The application context builds the intent, and the home activity launches it.
        Intent intent = new Intent(activity.getApplicationContext(), MoreSettingActivity.class);
        activity.startActivity(intent);
	}
}
