/*
 * Resets the keyboard height screen to its defaults. The preview view gets the activity's
 * defaultHeight, and the height and seek-bar position are written to KeyboardSettings and to
 * preferences.
 */
package app.ui.actions;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralbevio.keyboardforiphone13.activities.KeyboardHeightActivity;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

public final class KeyboardHeightResetListener implements View.OnClickListener {
   public final KeyboardHeightActivity activity;

   public KeyboardHeightResetListener(KeyboardHeightActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      KeyboardHeightActivity activity = this.activity;
      // The reset position 40 is saved with the default height, so the two stay in step.
      int progress = 40;
      int height = activity.defaultHeight;
      KeyboardSettings.keyboardHeight = height;
      // The height goes in as pixels.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
      activity.keyboardView.setLayoutParams(params);
      KeyboardSettings.progressValue = progress;
      activity.prefsEditor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
      activity.prefsEditor.putInt("progressDefault", progress);
      // One apply commits both keys together.
      activity.prefsEditor.apply();
      // The bar is moved only after the save, so any change listener it has runs with progress 40
      // and the stored values already in place.
      activity.heightSeekBar.setProgress(40);
   }
}
