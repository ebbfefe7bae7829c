package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;

/** Keyboard setup button: runs the activity's picker step or opens the input method settings. */
public final class KeyboardSetClickListener2 implements View.OnClickListener {

    /**
     * The activity passed in also starts the input method settings.
     */
    public final KeyboardSetActivity activity;

    public KeyboardSetClickListener2(KeyboardSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardSetActivity keyboardSetActivity = activity;
        // An enabled keyboard defers to the activity's picker step; a disabled one can't be
        // picked, so the system input method settings open to enable it, as in the enable step.
        if (keyboardSetActivity.isKeyboardEnabled()) {
            keyboardSetActivity.showKeyboardPicker();
        } else {
            keyboardSetActivity.startActivityForResult(new Intent("android.settings.INPUT_METHOD_SETTINGS"), 0);
        }
    }
}
