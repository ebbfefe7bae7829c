/*
 * Shares a fixed plain-text promotion with a store link from the home screen through an
 * ACTION_SEND intent.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.HomeActivity;

import java.util.Objects;

public final class ShareAppClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public ShareAppClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      Objects.requireNonNull(activity);
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.TEXT", "iPhone 13 Keyboard With Customize Theme, Wallpaper, Fancy Font And More Setting ! https://play.google.com/store/apps/details?id=com.ralbevio.keyboardforiphone13");
      intent.setType("text/plain");
      // No chooser wraps the intent, so the system resolves the handler itself.
      activity.startActivity(intent);
   }
}
