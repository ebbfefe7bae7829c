/*
 * Click handler that finishes the wallpaper screen and returns to the screen below it in the task.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.PhoneSetWallpaperActivity;

public final class FinishOnClickListener implements View.OnClickListener {
   public final PhoneSetWallpaperActivity activity;

   public FinishOnClickListener(PhoneSetWallpaperActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
