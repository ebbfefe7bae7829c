/*
 * Handles the confirm button of the theme dialog and picks one of three paths from requiresAd. A
 * theme that needs no reward is applied directly, or after an ad through ApplyThemeCallback. For
 * one that needs a reward, an active waiting period or a missing rewardedAd ends in a "not ready"
 * toast. Otherwise the rewarded ad is shown with ThemeUnlockCallback attached. The dialog is
 * dismissed at the end except on the two early returns.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.ads.AdManager;
import com.ralbevio.keyboardforiphone13.ads.AdManager.AdReadyChecker;

public final class ThemeClickListener implements View.OnClickListener {
   public final PhoneThemeActivity activity;
   public final Dialog dialog;
   public final int position;
   public final boolean requiresAd;

   public ThemeClickListener(PhoneThemeActivity activity, boolean requiresAd, int position, Dialog dialog) {
      this.activity = activity;
      this.requiresAd = requiresAd;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PhoneThemeActivity activity = this.activity;
      boolean requiresAd = this.requiresAd;
      int position = this.position;
      Dialog dialog = this.dialog;
      Objects.requireNonNull(activity);
      if (!requiresAd) {
         // Returning here leaves the dismiss to ApplyThemeCallback after the ad.
         if (AdReadyChecker.isReady()) {
            AdManager.getInstance().show(new ApplyThemeCallback(activity, dialog, position));
            return;
         } else {
            activity.applyTheme(dialog, position);
         }
      } else if (KeyboardApp.preferences.getBoolean("rewardWorkingBoolean", false)) {
         LayoutInflater inflater = activity.getLayoutInflater();
         View toastView = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
         ((TextView) toastView.findViewById(R.id.tvToast)).setText("New ad is not ready");
         Toast toast = new Toast(activity.getApplicationContext());
         // 0 is Toast.LENGTH_SHORT and 80 is Gravity.BOTTOM.
         toast.setDuration(0);
         toast.setGravity(80, 0, 150);
         toast.setView(toastView);
         toast.show();
         return;
      } else {
         c.d.b.a.a.f0.a_2 rewardedAd = activity.rewardedAd;
         if (rewardedAd != null) {
            rewardedAd.b(activity, DefaultAdListener.INSTANCE);
            // ThemeUnlockCallback carries the position, so its a method can add it to
            // lockedThemes.
            activity.rewardedAd.a(new ThemeUnlockCallback(activity, position));
         } else {
            LayoutInflater inflater = activity.getLayoutInflater();
            View toastView = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.custom_toast_layout));
            ((TextView) toastView.findViewById(R.id.tvToast)).setText("New ad is not ready");
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setDuration(0);
            toast.setGravity(80, 0, 150);
            toast.setView(toastView);
            toast.show();
            activity.themeAdapter.notifyDataSetChanged();
         }
      }

      // Reached by the direct-apply path and by both rewarded-ad branches.
      dialog.dismiss();
   }
}
