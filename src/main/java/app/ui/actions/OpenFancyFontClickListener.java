/*
 * Opens the fancy font screen on click and puts an ad in front of it when one is ready.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.FancyFontArtActivity;
import com.ralbevio.keyboardforiphone13.activities.HomeActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.ads.AdManager.AdReadyChecker;

public final class OpenFancyFontClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public OpenFancyFontClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HomeActivity activity = this.activity;
      Objects.requireNonNull(activity);
      // With an ad ready, the launch moves into OpenFancyFontCallback and happens only when the ad
      // manager calls execute. Otherwise it happens here at once, and both paths start the same
      // screen.
      if (AdReadyChecker.isReady()) {
         AdManager.getInstance().show(new OpenFancyFontCallback(activity));
      } else {
         activity.startActivity(new Intent(activity.getApplicationContext(), FancyFontArtActivity.class));
      }
   }
}
