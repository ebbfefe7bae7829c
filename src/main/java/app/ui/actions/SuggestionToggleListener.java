/*
 * Click handler on the more-settings screen that flips the suggestion check box, saves the new
 * state under "suggestionEnable" and copies it into KeyboardSettings.suggestionEnabled.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class SuggestionToggleListener implements View.OnClickListener{ 
	
	public final MoreSettingActivity activity;

	public SuggestionToggleListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;
    	// The flip must come first; the three reads after it all see the new state, so the stored
    	// value, the flag and the box stay in step.
    	activity.suggestionCheckBox.setChecked(!activity.suggestionCheckBox.isChecked());
        activity.editor.putBoolean("suggestionEnable", activity.suggestionCheckBox.isChecked());
        activity.editor.apply();
        KeyboardSettings.suggestionEnabled = activity.suggestionCheckBox.isChecked();
	}
}
