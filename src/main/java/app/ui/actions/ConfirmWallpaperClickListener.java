/*
 * Handles the yes button of the set-wallpaper dialog built by WallpaperDialogClickListener. If an
 * ad is ready, SetWallpaperCallback sets the wallpaper once the ad manager calls it. Otherwise the
 * same steps run inline here. In both cases the confirmation dialog is dismissed at the end.
 */
package app.ui.actions;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.ads.AdManager.AdReadyChecker;

public final class ConfirmWallpaperClickListener implements View.OnClickListener {
   public final PhoneSetWallpaperActivity activity;
   public final Dialog dialog;

   public ConfirmWallpaperClickListener(PhoneSetWallpaperActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PhoneSetWallpaperActivity activity = this.activity;
      Dialog dialog = this.dialog;
      Objects.requireNonNull(activity);
      if (AdReadyChecker.isReady()) {
         AdManager.getInstance().show(new SetWallpaperCallback(activity));
      } else {
         // Assumes wallpaperImage holds a BitmapDrawable; any other drawable throws
         // ClassCastException before the try block is reached.
         Bitmap bitmap = ((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap();
         // A failure is logged and the toast says so.
         String message = "Set Wallpaper Successfully";
         try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap);
         } catch (Exception e) {
            e.printStackTrace();
            message = "Wallpaper not set";
         }
         // The toast root is looked up in the activity; if that view is absent, the inflated
         // layout is returned unattached.
         View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
         ((TextView) toastView.findViewById(R.id.tvToast)).setText(message);
         Toast toast = new Toast(activity.getApplicationContext());
         toast.setDuration(Toast.LENGTH_LONG);
         toast.setGravity(Gravity.BOTTOM, 0, 150);
         toast.setView(toastView);
         toast.show();
      }
      // Runs on both branches, so the dialog closes whether or not an ad was shown.
      dialog.dismiss();
   }
}
