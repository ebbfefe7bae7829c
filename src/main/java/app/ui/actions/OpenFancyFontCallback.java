/*
 * Ad-manager callback that opens the fancy font screen from the home screen.
 * OpenFancyFontClickListener passes it in when an ad is ready, so the screen opens only when
 * execute is called.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.keyboardforiphone13.activities.FancyFontArtActivity;
import com.ralbevio.keyboardforiphone13.activities.HomeActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager.ActionCallback;

public final class OpenFancyFontCallback implements ActionCallback {
   public final HomeActivity activity;

   public OpenFancyFontCallback(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      Activity activity = this.activity;
      Objects.requireNonNull(activity);
      // The application context only names the package for the explicit intent; the activity
      // itself starts the screen.
      activity.startActivity(new Intent(activity.getApplicationContext(), FancyFontArtActivity.class));
   }
}
