/*
 * Click handler for a splash-screen dialog button that closes the dialog and then continues
 * startup through the splash activity's proceed method.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

public final class SplashDialogActionListener implements View.OnClickListener{ 
	
	public final SplashScreenActivity activity;
	public final Dialog dialog;

	public SplashDialogActionListener(SplashScreenActivity splashScreenActivity, Dialog dialog) {
		this.activity = splashScreenActivity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		SplashScreenActivity activity = this.activity;
		Dialog dialog = this.dialog;

        // The dialog is dismissed before proceed runs, so the next step starts with the dialog
        // already closed.
        dialog.dismiss();
        activity.proceed(activity.getApplicationContext());
	}
}
