/*
 * Click handler that opens the link stored in AppPreferences under "MoreAppLink2" with a view
 * intent, letting the system choose the app that handles it.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AppPreferences;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class MoreAppLinkListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public MoreAppLinkListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		Activity activity = this.activity;
        // The link is read on each click, so a later change to the stored value takes effect
        // without rebuilding the listener.
        activity.startActivity(new Intent("android.intent.action.VIEW", 
                                        Uri.parse(AppPreferences.get().getString("MoreAppLink2", ""))));
	}
}
