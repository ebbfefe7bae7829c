/*
 * Click handler that dismisses the dialog it holds and does nothing else, the same behaviour as
 * DismissDialogClickListener.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

public final class DismissThemeDialogListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissThemeDialogListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      dialog.dismiss();
   }
}
