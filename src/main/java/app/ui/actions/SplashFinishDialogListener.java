/*
 * Click handler for a splash-screen dialog that dismisses the dialog and then finishes the splash
 * activity, with no navigation elsewhere.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

public final class SplashFinishDialogListener implements View.OnClickListener{ 
	
	public final SplashScreenActivity activity;
	public final Dialog dialog;

	public SplashFinishDialogListener(SplashScreenActivity splashScreenActivity, Dialog dialog) {
		this.activity = splashScreenActivity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		Activity activity = this.activity;
		Dialog dialog = this.dialog;

        dialog.dismiss();
        activity.finish();
	}
}
