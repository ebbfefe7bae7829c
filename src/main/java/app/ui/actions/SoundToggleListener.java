/*
 * Click handler on the more-settings screen that flips the sound check box, saves the new state
 * under "soundEnable" and copies it into KeyboardSettings.soundEnabled.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class SoundToggleListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public SoundToggleListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;
    	// The box is flipped first, so each later isChecked read gives the new value: unchecked
    	// becomes checked, and true is stored and mirrored.
    	activity.soundCheckBox.setChecked(!activity.soundCheckBox.isChecked());
        activity.editor.putBoolean("soundEnable", activity.soundCheckBox.isChecked());
        activity.editor.apply();
        KeyboardSettings.soundEnabled = activity.soundCheckBox.isChecked();
	}
}
