/*
 * Counts down on the theme screen and, when time runs out, shows the watch-ad label and clears
 * rewardWorkingBoolean so ThemeClickListener stops refusing to show reward ads.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

public class AdCountdownTimer extends CountDownTimer {
   public final PhoneThemeActivity activity;
   public final AppCompatTextView textView;

   public AdCountdownTimer(PhoneThemeActivity activity, long millisInFuture, long countDownInterval, AppCompatTextView textView) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
      this.textView = textView;
   }

   @Override
   public void onFinish() {
      this.textView.setText(this.activity.getString(R.string.watch_ad));
      // ThemeUnlockCallback sets this flag true after a reward, so clearing it here reopens the
      // rewarded-ad path.
      KeyboardApp.editor.putBoolean("rewardWorkingBoolean", false);
      KeyboardApp.editor.apply();
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onTick(long millisUntilFinished) {
      // Each tick shows the same watch-ad label; the remaining time is not displayed.
      this.textView.setText(this.activity.getString(R.string.watch_ad));
   }
}
