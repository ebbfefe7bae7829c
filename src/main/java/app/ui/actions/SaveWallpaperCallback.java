/*
 * Ad-manager callback that saves the image shown on the wallpaper screen through the activity's
 * saveBitmap. On success it shows a bottom toast naming the save folder.
 */
package app.ui.actions;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

import com.ralbevio.keyboardforiphone13.ads.AdManager.ActionCallback;

public final class SaveWallpaperCallback implements ActionCallback {
   public final PhoneSetWallpaperActivity activity;

   public SaveWallpaperCallback(PhoneSetWallpaperActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void execute() {
      PhoneSetWallpaperActivity activity = this.activity;
      // Assumes wallpaperImage holds a BitmapDrawable.
      // A failed save has shown its own toast.
      if (!activity.saveBitmap(((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap())) {
         // Returning early skips the success toast, so only one message appears.
         return;
      }
      View view = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
      ((TextView) view.findViewById(R.id.tvToast)).setText("Wallpaper Saved in /iPhone 13 Wallpapers");
      Toast toast = new Toast(activity.getApplicationContext());
      toast.setDuration(Toast.LENGTH_LONG);
      toast.setGravity(Gravity.BOTTOM, 0, 150);
      toast.setView(view);
      toast.show();
   }
}
