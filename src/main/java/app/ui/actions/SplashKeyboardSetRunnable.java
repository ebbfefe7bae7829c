/*
 * Runnable that leaves the splash screen for the keyboard setup screen, suitable for posting to a
 * handler or thread; it starts KeyboardSetActivity and finishes the splash activity.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;
import com.ralbevio.keyboardforiphone13.activities.SplashScreenActivity;

public final class SplashKeyboardSetRunnable implements Runnable{ 
	
	public final SplashScreenActivity activity;

	public SplashKeyboardSetRunnable(SplashScreenActivity splashScreenActivity) {
		this.activity = splashScreenActivity;
	}

	public final void run() {
		Activity activity = this.activity;

        Intent intent = new Intent(activity.getApplicationContext(), KeyboardSetActivity.class);
        activity.startActivity(intent);
        // The splash activity is finished after the new screen starts, so it drops out of the back
        // stack.
        activity.finish();
	}
}
