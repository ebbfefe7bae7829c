/*
 * Click handler on the more-settings screen that flips the vibration check box, saves the new
 * state under "vibEnable" and copies it into KeyboardSettings.vibrationEnabled.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class VibrationToggleListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public VibrationToggleListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;
    	// The box is flipped first, so an unchecked box becomes checked, true is written under
    	// "vibEnable" and vibrationEnabled becomes true.
    	activity.vibrationCheckBox.setChecked(!activity.vibrationCheckBox.isChecked());
        activity.editor.putBoolean("vibEnable", activity.vibrationCheckBox.isChecked());
        activity.editor.apply();
        KeyboardSettings.vibrationEnabled = activity.vibrationCheckBox.isChecked();
	}
}
