/*
 * Click handler on the more-settings screen that flips the caps check box, saves the new state
 * under "capsEnable" and copies it into the static KeyboardSettings.capsEnabled flag.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class CapsToggleListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public CapsToggleListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;

        // The box is flipped first, so every later isChecked read gives the new value: an
        // unchecked box becomes checked, true is stored and capsEnabled becomes true.
        activity.capsCheckBox.setChecked(!activity.capsCheckBox.isChecked());
        activity.editor.putBoolean("capsEnable", activity.capsCheckBox.isChecked());
        activity.editor.apply();
        KeyboardSettings.capsEnabled = activity.capsCheckBox.isChecked();

	}
}
