/*
 * Click handler that finishes the keyboard height screen and returns to whatever screen lies below
 * it in the task.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.KeyboardHeightActivity;

public final class CloseHeightActivityListener implements View.OnClickListener {
   public final KeyboardHeightActivity activity;

   public CloseHeightActivityListener(KeyboardHeightActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
