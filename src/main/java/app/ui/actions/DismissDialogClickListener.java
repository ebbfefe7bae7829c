/*
 * Click handler that dismisses the dialog it was built with; WallpaperDialogClickListener wires it
 * to the dialog's no button.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissDialogClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      dialog.dismiss();
   }
}
