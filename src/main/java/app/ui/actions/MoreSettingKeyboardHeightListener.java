/*
 * AdManager callback whose execute starts KeyboardHeightActivity from the more-settings activity;
 * KeyboardHeightOpenListener passes it to AdManager.show when an ad is ready.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.KeyboardHeightActivity;
import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class MoreSettingKeyboardHeightListener implements AdManager.ActionCallback{ 
	
	public final MoreSettingActivity activity;

	public MoreSettingKeyboardHeightListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	@Override
	public final void execute() {
		Activity activity = this.activity;

        // The application context builds the intent, and the more-settings activity launches it.
        Intent intent = new Intent(activity.getApplicationContext(), KeyboardHeightActivity.class);
        activity.startActivity(intent);

	}
}
