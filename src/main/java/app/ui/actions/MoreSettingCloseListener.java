/*
 * Click handler that closes the more-settings screen by finishing the MoreSettingActivity it was
 * constructed with.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class MoreSettingCloseListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public MoreSettingCloseListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;

        activity.finish();
	}
}
