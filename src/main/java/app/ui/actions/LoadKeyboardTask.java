/*
 * Starts the activity's word-list loading task with the argument "load", then finishes the boot
 * screen.
 */
package app.ui.actions;

import com.ralbevio.keyboardforiphone13.activities.KeyboardBootActivity;

public final class LoadKeyboardTask implements Runnable {
   public final KeyboardBootActivity activity;

   public LoadKeyboardTask(KeyboardBootActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      KeyboardBootActivity activity = this.activity;
      activity.new WordListLoadTask().execute(new String[]{"load"});
      activity.finish();
   }
}
