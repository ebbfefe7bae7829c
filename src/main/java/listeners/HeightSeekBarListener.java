package listeners;

import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ralbevio.keyboardforiphone13.activities.KeyboardHeightActivity;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

/** Resizes the keyboard preview as the bar moves and saves the height and the bar's position. */
public final class HeightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final KeyboardHeightActivity activity;

    public HeightSeekBarListener(KeyboardHeightActivity activity) {
        this.activity = activity;
    }

    /** Position 40 is the default height; each step is a hundredth of it, so 0 gives 60% and 100 gives 160%. */
    public static int heightFor(int defaultHeight, int progress) {
        return defaultHeight * (60 + progress) / 100;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        KeyboardSettings.keyboardHeight = heightFor(activity.defaultHeight, progress);
        KeyboardSettings.progressValue = progress;
        activity.keyboardView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardSettings.keyboardHeight));
        activity.prefsEditor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
        activity.prefsEditor.putInt("progressDefault", progress);
        activity.prefsEditor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
