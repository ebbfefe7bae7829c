/*
 * Click handler that sends the theme screen a back press, so a back button in the layout acts like
 * the system back key.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

public final class BackClickListener implements View.OnClickListener {
   public final PhoneThemeActivity activity;

   public BackClickListener(PhoneThemeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
