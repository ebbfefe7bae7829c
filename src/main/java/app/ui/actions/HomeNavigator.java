/*
 * Callback that the ad manager runs after its ad step. It uses the stored setup activity to open
 * the home screen on top of that activity.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.ads.AdManager;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;

/** Ad callback that opens the home screen. */
public final class HomeNavigator implements AdManager.ActionCallback {

    public final KeyboardSetActivity activity;

    public HomeNavigator(KeyboardSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Activity keyboardSetActivity = activity;
        // The application context only names the target class. The launch goes through the
        // activity, so no new-task flag is needed.
        keyboardSetActivity.startActivity(new Intent(keyboardSetActivity.getApplicationContext(), HomeActivity.class));
    }
}
