/*
 * Click handler on the more-settings screen that opens the keyboard-height screen, going through
 * AdManager when an ad is ready and opening it directly otherwise.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.KeyboardHeightActivity;
import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class KeyboardHeightOpenListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public KeyboardHeightOpenListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;
        if(AdManager.AdReadyChecker.isReady()) {
        	// this.activity and the local variable are the same object; the
        	// MoreSettingKeyboardHeightListener callback gets the more-settings activity to launch
        	// KeyboardHeightActivity from.
        	AdManager.getInstance().show(new MoreSettingKeyboardHeightListener(this.activity));
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), KeyboardHeightActivity.class));
        }
	}
}
