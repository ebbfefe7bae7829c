package app.ui.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;

/** Keyboard setup button: runs the activity's step or opens the system input method picker. */
public final class KeyboardSetClickListener2 implements View.OnClickListener {

    /**
     * The activity passed in is also the Context used for the system service lookup.
     */
    public final KeyboardSetActivity activity;

    public KeyboardSetClickListener2(KeyboardSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardSetActivity a = activity;
        // An enabled keyboard defers to the activity's picker step; otherwise the system input
        // method picker is shown directly.
        if (a.isKeyboardEnabled()) {
            a.showKeyboardPicker();
        } else {
            InputMethodManager imeManager = (InputMethodManager)
                    a.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, and then the click does nothing.
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            }
        }
    }
}
