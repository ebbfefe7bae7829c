package listeners;

import android.app.Activity;
import android.view.View;

/** Back on the sticker share screen (2). */
public final class ToggleClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public ToggleClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
