/*
 * Click handler on the more-settings screen that flips the preview check box, saves the result
 * under "prevEnable" and copies it into KeyboardSettings.previewEnabled.
 */
package app.ui.actions;

import android.view.View;

import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import com.ralbevio.keyboardforiphone13.activities.MoreSettingActivity;

public final class PrevToggleListener implements View.OnClickListener{ 

	public final MoreSettingActivity activity;

	public PrevToggleListener(MoreSettingActivity moreSettingActivity) {
		this.activity = moreSettingActivity;
	}

	public final void onClick(View view) {
		MoreSettingActivity activity = this.activity;

        // The flip comes first, so the stored value and the static flag both take the new state: a
        // checked box becomes unchecked and false is written.
        activity.previewCheckBox.setChecked(!activity.previewCheckBox.isChecked());
        activity.editor.putBoolean("prevEnable", activity.previewCheckBox.isChecked());
        activity.editor.apply();
        KeyboardSettings.previewEnabled = activity.previewCheckBox.isChecked();
	}
}
