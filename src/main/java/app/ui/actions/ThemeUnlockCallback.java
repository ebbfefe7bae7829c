/*
 * Callback that ThemeClickListener attaches to the rewarded ad for one theme position, and its a
 * method does the unlock work. It adds the position to lockedThemes and saves them as JSON, then
 * stores the time until which no new reward is offered and sets rewardWorkingBoolean. Last it
 * shows a toast, refreshes the grid and loads the next rewarded ad. c and b do nothing.
 */
package app.ui.actions;

import app.prefs.AppPreferences;
import com.google.gson.Gson;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ThemeUnlockCallback extends c.d.b.a.a.m {
   public final PhoneThemeActivity activity;
   public final int position;

   public ThemeUnlockCallback(PhoneThemeActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void c() {
   }

   @Override
   public void b(c.d.b.a.a.a_2 error) {
   }

   @Override
   public void a() {
      // The used ad is dropped first, so ThemeClickListener finds rewardedAd null until
      // loadRewardedAd supplies another.
      this.activity.rewardedAd = null;
      Gson converter = new Gson();
      this.activity.lockedThemes.add(String.valueOf(this.position));
      // The whole collection is serialized each time, not just the new position.
      String value = converter.toJson(this.activity.lockedThemes);
      KeyboardApp.editor.putString("themeLockedArray", value);
      KeyboardApp.editor.apply();
      // Until this time no new reward ad is offered
      Date date = new Date();
      int seconds = date.getSeconds();
      // Date.setSeconds rolls over values out of range: at 10:00:50 with a timer of 30, the stored
      // time is 10:01:20. A missing timer key gives 0, which stores the current time.
      date.setSeconds(AppPreferences.get().getInt("AdMobAdRewardTimer", 0) + seconds);
      // Formatted in the device's default time zone and locale.
      value = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
      KeyboardApp.editor.putString("rewardWorkingTime", value);
      KeyboardApp.editor.apply();
      KeyboardApp.editor.putBoolean("rewardWorkingBoolean", true);
      KeyboardApp.editor.apply();
      LayoutInflater inflater = this.activity.getLayoutInflater();
      View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) this.activity.findViewById(R.id.custom_toast_layout));
      ((TextView) view.findViewById(R.id.tvToast)).setText("Themes Unlock Successfully");
      Toast toast = new Toast(this.activity.getApplicationContext());
      toast.setDuration(0);
      toast.setGravity(80, 0, 150);
      toast.setView(view);
      toast.show();
      this.activity.themeAdapter.notifyDataSetChanged();
      // Requests a new rewarded ad to replace the one cleared at the start.
      this.activity.loadRewardedAd();
   }
}
