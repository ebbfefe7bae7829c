/*
 * Finishes applying a theme. It closes both dialogs, records KeyboardSettings.currentTheme as the
 * selection, returns it in an OK result, refreshes the theme list and shows a custom toast.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.activities.PhoneThemeActivity;

import java.util.Objects;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

public final class ApplyThemeRunnable implements Runnable {
   public final PhoneThemeActivity activity;
   public final Dialog dialog;
   public final ProgressDialog progressDialog;

   public ApplyThemeRunnable(PhoneThemeActivity activity, Dialog dialog, ProgressDialog progressDialog) {
      this.activity = activity;
      this.dialog = dialog;
      this.progressDialog = progressDialog;
   }

   @Override
   public final void run() {
      PhoneThemeActivity activity = this.activity;
      Dialog dialog = this.dialog;
      ProgressDialog progressDialog = this.progressDialog;
      Objects.requireNonNull(activity);
      dialog.dismiss();
      progressDialog.dismiss();
      Intent intent = new Intent();
      // The static selection and the result extra both name the applied theme.
      KeyboardSettings.selectedTheme = KeyboardSettings.currentTheme;
      intent.putExtra("selected", KeyboardSettings.currentTheme);
      // The launching screen receives the result.
      activity.setResult(Activity.RESULT_OK, intent);
      // Rebinds every item of the theme list after the selection changed.
      activity.themeAdapter.notifyDataSetChanged();
      LayoutInflater inflater = activity.getLayoutInflater();
      // The toast root is looked up in the already dismissed dialog; if it has no
      // custom_toast_layout view, the root is null and inflate returns the toast layout
      // unattached.
      View view = inflater.inflate(R.layout.custom_toast, dialog.findViewById(R.id.custom_toast_layout));
      ((TextView) view.findViewById(R.id.tvToast)).setText("Theme Apply Successfully");
      Toast toast = new Toast(activity.getApplicationContext());
      toast.setDuration(Toast.LENGTH_LONG);
      // Bottom-centred and raised 150 pixels from the edge.
      toast.setGravity(Gravity.BOTTOM, 0, 150);
      toast.setView(view);
      toast.show();
   }
}
