/*
 * Opens the set-wallpaper confirmation dialog on the wallpaper screen. Each click builds a new
 * Dialog with a transparent window and dialog_set_wallpaper content. No dismisses it, and yes
 * hands it to ConfirmWallpaperClickListener, which dismisses it itself.
 */
package app.ui.actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

import java.util.Objects;

public final class WallpaperDialogClickListener implements View.OnClickListener {
   public final PhoneSetWallpaperActivity activity;

   public WallpaperDialogClickListener(PhoneSetWallpaperActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PhoneSetWallpaperActivity activity = this.activity;
      Objects.requireNonNull(activity);
      Dialog dialog = new Dialog(activity);
      Window window = dialog.getWindow();
      // getWindow can return null for a dialog; requireNonNull turns that case into an immediate
      // NullPointerException.
      Objects.requireNonNull(window);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setContentView(R.layout.dialog_set_wallpaper);
      // Not cancelable, so neither back nor an outside touch closes it; only the two buttons do.
      dialog.setCancelable(false);
      dialog.findViewById(R.id.tvNo).setOnClickListener(new DismissDialogClickListener(dialog));
      dialog.findViewById(R.id.tvYes).setOnClickListener(new ConfirmWallpaperClickListener(activity, dialog));
      dialog.show();
   }
}
