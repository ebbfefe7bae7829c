/*
 * Item click handler for the theme grid, owned by ThemeAdapter. A position not in the activity's
 * lockedThemes shows the animation view and opens the set-theme dialog with true; a position that
 * is listed hides the view and passes false.
 */
package app.ui.actions;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity.ThemeAdapter;

public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
   public final LottieAnimationView animationView;
   public final ThemeAdapter owner;

   public ThemeItemClickListener(ThemeAdapter owner, LottieAnimationView animationView) {
      this.owner = owner;
      this.animationView = animationView;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
      ThemeAdapter adapter = this.owner;
      ImageView animationView = this.animationView;
      // Positions are stored as strings, matching what ThemeUnlockCallback adds; position 5 is
      // looked up as "5".
      if (!adapter.activity.lockedThemes.contains(String.valueOf(position))) {
         // 0 is View.VISIBLE and 8 is View.GONE.
         animationView.setVisibility(0);
         adapter.activity.showSetThemeDialog(position, true);
      } else {
         animationView.setVisibility(8);
         adapter.activity.showSetThemeDialog(position, false);
      }
   }
}
