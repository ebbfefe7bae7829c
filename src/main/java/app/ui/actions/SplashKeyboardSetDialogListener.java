/*
 * Click handler for a splash-screen dialog that dismisses the dialog, opens the keyboard setup
 * screen and finishes the splash activity.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;
import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

public final class SplashKeyboardSetDialogListener implements View.OnClickListener{ 
	
	public final SplashScreenActivity activity;
	public final Dialog dialog;

	public SplashKeyboardSetDialogListener(SplashScreenActivity splashScreenActivity, Dialog dialog) {
		this.activity = splashScreenActivity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		Activity activity = this.activity;
		Dialog dialog = this.dialog;

        dialog.dismiss();

        Intent intent = new Intent(activity.getApplicationContext(), KeyboardSetActivity.class);
        activity.startActivity(intent);
        // Finishing after starting KeyboardSetActivity removes the splash screen from the back
        // stack, so Back from setup does not return to it.
        activity.finish();
	}
}
