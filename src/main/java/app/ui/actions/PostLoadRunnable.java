/*
 * Switches to the boot activity's UI thread and runs LoadKeyboardTask there, so this runnable can
 * be posted from any thread.
 */
package app.ui.actions;

import com.ralbevio.keyboardforiphone13.activities.KeyboardBootActivity;

public final class PostLoadRunnable implements Runnable {
   public final KeyboardBootActivity activity;

   public PostLoadRunnable(KeyboardBootActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      KeyboardBootActivity activity = this.activity;
      activity.runOnUiThread(new LoadKeyboardTask(activity));
   }
}
