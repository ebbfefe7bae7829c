/*
 * Opens the all-languages screen from the home screen, putting an ad in front of it when one is
 * ready.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.AllLanguageActivity;
import com.ralbevio.keyboardforiphone13.activities.HomeActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.ads.AdManager.AdReadyChecker;

public final class AllLanguageClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public AllLanguageClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HomeActivity activity = this.activity;
      Objects.requireNonNull(activity);
      // With an ad ready, the next step is handed to HomeAllLanguageOpenListener through the ad
      // manager; otherwise the screen opens here at once.
      if (AdReadyChecker.isReady()) {
         AdManager.getInstance().show(new HomeAllLanguageOpenListener(activity));
      } else {
         activity.startActivity(new Intent(activity.getApplicationContext(), AllLanguageActivity.class));
      }
   }
}
