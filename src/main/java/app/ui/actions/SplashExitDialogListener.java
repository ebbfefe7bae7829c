/*
 * Click handler for the splash exit dialog that closes the dialog and then ends the app's
 * activities through finishAffinity.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

public final class SplashExitDialogListener implements View.OnClickListener {
	public final SplashScreenActivity activity;
	public final Dialog dialog;

	public SplashExitDialogListener(SplashScreenActivity splashScreenActivity, Dialog dialog) {
		this.activity = splashScreenActivity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {

		Activity activity = this.activity;
		Dialog dialog = this.dialog;

        dialog.dismiss();

        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, not only the splash screen.
        activity.finishAffinity();
	}
}
