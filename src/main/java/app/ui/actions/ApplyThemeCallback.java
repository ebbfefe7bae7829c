/*
 * Ad-manager callback that applies the theme at the stored position on the theme screen, then
 * dismisses the theme dialog.
 */
package app.ui.actions;

import android.app.Dialog;

import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

import com.ralbevio.keyboardforiphone13.ads.AdManager.ActionCallback;

public final class ApplyThemeCallback implements ActionCallback {
   public final PhoneThemeActivity activity;
   public final Dialog dialog;
   public final int position;

   public ApplyThemeCallback(PhoneThemeActivity activity, Dialog dialog, int position) {
      this.activity = activity;
      this.dialog = dialog;
      this.position = position;
   }

   @Override
   public final void execute() {
      PhoneThemeActivity activity = this.activity;
      Dialog dialog = this.dialog;
      // applyTheme gets the dialog before it is dismissed, so it can still use it.
      activity.applyTheme(dialog, this.position);
      dialog.dismiss();
   }
}
