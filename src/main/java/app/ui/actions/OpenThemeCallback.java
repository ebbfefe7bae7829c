/*
 * Ad-manager callback that starts the theme screen from the home screen when execute is called.
 * Nothing here finishes the home screen.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager.ActionCallback;

public final class OpenThemeCallback implements ActionCallback {
   public final HomeActivity activity;

   public OpenThemeCallback(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      Activity activity = this.activity;
      Objects.requireNonNull(activity);
      activity.startActivity(new Intent(activity.getApplicationContext(), PhoneThemeActivity.class));
   }
}
