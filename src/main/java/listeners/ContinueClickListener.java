/*
 * Leaves the second intro page for the language list and marks that visit as the first-launch
 * step.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.activities.Intro2Activity;
import com.ralbevio.keyboardforiphone13.activities.LanguageActivity;

/** Continue on the second intro page (1): the language list as the first-launch step. */
public final class ContinueClickListener implements View.OnClickListener {
    public final Intro2Activity activity;
    public final int code;

    public ContinueClickListener(Intro2Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Set before LanguageActivity starts, so the flag is already true when that screen opens;
        // SwitchClickListener clears it when the step moves on.
        KeyboardApp.firstLaunch = true;
        activity.startActivity(new Intent(activity, LanguageActivity.class));
        activity.finish();
    }
}
