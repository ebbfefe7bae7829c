/*
 * Sets the two input method settings the set-up flow reads: whether this app's keyboard service is
 * in the enabled list, and whether it is the default input method. Tests call it before building a
 * screen that checks them.
 */
package com.ralbevio.keyboardforiphone13;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** What the system's input method settings say of this keyboard, set as a test needs it. */
public class KeyboardState {
    public static void set(boolean enabled, boolean selected) {
        Context context = RuntimeEnvironment.getApplication();
        // The default-method string joins the package and this service name with a slash. When
        // unselected, it names a service in another package instead.
        String service = context.getPackageName() + ".keyboardView.SimpleIME";
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(manager).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(context.getPackageName(), service, "Keyboard", null))
                : Collections.emptyList());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? context.getPackageName() + "/" + service : "other.keyboard/.Service");
    }
}
