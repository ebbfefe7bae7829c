/*
 * Opens the link stored under MoreAppLink1 in AppPreferences from the home screen, using a VIEW
 * intent.
 */
package app.ui.actions;

import app.prefs.AppPreferences;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;

import java.util.Objects;

public final class MoreAppsClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public MoreAppsClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      Objects.requireNonNull(activity);
      // The link is read at click time, so a changed setting takes effect on the next click.
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppPreferences.get().getString("MoreAppLink1", ""))));
   }
}
