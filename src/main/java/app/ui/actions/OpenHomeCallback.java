/*
 * Ad-manager callback that starts the home screen from the keyboard setup screen when execute is
 * called. The setup screen is not finished here and stays in the task.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.KeyboardSetActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager.ActionCallback;

public final class OpenHomeCallback implements ActionCallback {
   public final KeyboardSetActivity activity;

   public OpenHomeCallback(KeyboardSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      Activity activity = this.activity;
      Objects.requireNonNull(activity);
      activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
   }
}
