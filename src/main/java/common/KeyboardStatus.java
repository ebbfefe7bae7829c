package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;

/** Whether this keyboard is enabled and chosen in the system's input method settings. */
public class KeyboardStatus {
    public static boolean isKeyboardEnabled(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardSelected(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return id != null && id.startsWith(context.getPackageName() + "/");
    }

    /** Opens the keyboard set-up, which goes on to the target screen once the keyboard is ready. */
    public static void openEnableScreen(Activity activity, String target) {
        KeyboardApp.targetScreen = target;
        activity.startActivity(new Intent(activity, KeyboardSetActivity.class));
    }
}
