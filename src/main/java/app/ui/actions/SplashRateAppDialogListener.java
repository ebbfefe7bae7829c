/*
 * Click handler for a splash-screen dialog that closes the dialog, finishes the splash activity
 * and opens the app's store page with a view intent.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

public final class SplashRateAppDialogListener implements View.OnClickListener{ 
	
	public final SplashScreenActivity activity;
	public final Dialog dialog;

	public SplashRateAppDialogListener(SplashScreenActivity splashScreenActivity, Dialog dialog) {
		this.activity = splashScreenActivity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		Activity activity = this.activity;
		Dialog dialog = this.dialog;

		// The dialog is dismissed first so its window does not outlive the finishing activity; the
		// store page is then requested with a fixed URL.
		dialog.dismiss();
        activity.finish();
        activity.startActivity(new Intent("android.intent.action.VIEW", 
          Uri.parse("https://play.google.com/store/apps/details?id=com.ralbevio.keyboardforiphone13")));
	}
}
