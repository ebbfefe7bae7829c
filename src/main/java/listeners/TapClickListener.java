package listeners;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.TextArtActivity;

/** Clears the text art screen's text (1); the arts then show the default title. */
public final class TapClickListener implements View.OnClickListener {
    public final TextArtActivity activity;
    public final int code;

    public TapClickListener(TextArtActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.textInput.setText("");
    }
}
