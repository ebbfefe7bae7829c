/*
 * Ends the first-launch language step by clearing the flag set by ContinueClickListener, opening
 * the keyboard set-up and finishing the language screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;
import com.ralbevio.keyboardforiphone13.activities.LanguageActivity;

/** Continue on the language screen (2) as the first-launch step: on to the keyboard set-up. */
public final class SwitchClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int code;

    public SwitchClickListener(LanguageActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Cleared before leaving, so later visits to the language list are not treated as the
        // first-launch step.
        KeyboardApp.firstLaunch = false;
        activity.startActivity(new Intent(activity, KeyboardSetActivity.class));
        activity.finish();
    }
}
