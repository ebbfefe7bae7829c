/*
 * Ad-manager callback that sets the system wallpaper to the image shown on the wallpaper screen
 * and reports the outcome in a custom toast. ConfirmWallpaperClickListener passes it in when an ad
 * is ready and runs the same steps itself otherwise.
 */
package app.ui.actions;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

import com.ralbevio.keyboardforiphone13.ads.AdManager.ActionCallback;

public final class SetWallpaperCallback implements ActionCallback {
   public final PhoneSetWallpaperActivity activity;

   public SetWallpaperCallback(PhoneSetWallpaperActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      PhoneSetWallpaperActivity activity = this.activity;
      // Assumes wallpaperImage holds a BitmapDrawable; any other drawable throws ClassCastException
      // here.
      Bitmap bitmap = ((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap();
      // A failure is logged, and the toast below says so.
      String message = "Set Wallpaper Successfully";
      try {
         // Catching Exception covers the IOException that setBitmap declares and runtime failures
         // such as a missing permission; either one switches the message.
         WallpaperManager.getInstance(activity).setBitmap(bitmap);
      } catch (Exception e) {
         e.printStackTrace();
         message = "Wallpaper not set";
      }
      // The toast root is looked up in the activity; if that view is absent, the inflated layout
      // is returned unattached.
      View view = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
      ((TextView) view.findViewById(R.id.tvToast)).setText(message);
      Toast toast = new Toast(activity.getApplicationContext());
      toast.setDuration(Toast.LENGTH_LONG);
      toast.setGravity(Gravity.BOTTOM, 0, 150);
      toast.setView(view);
      toast.show();
   }
}
