/*
 * Drives keyboard setup. While the app's keyboard is not enabled, it opens the system input method
 * settings; once it is enabled, it asks the activity to let the user choose it.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;

public final class KeyboardSetClickListener implements View.OnClickListener {
   public final KeyboardSetActivity activity;

   public KeyboardSetClickListener(KeyboardSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      KeyboardSetActivity activity = this.activity;
      if (!activity.isKeyboardEnabled()) {
         // Request code 0 identifies this return when the activity's onActivityResult receives it.
         activity.startActivityForResult(new Intent("android.settings.INPUT_METHOD_SETTINGS"), 0);
      } else {
         activity.chooseKeyboard();
      }
   }
}
