package listeners;

import android.app.Activity;

/** Back on the sticker share screen (2). */
public final class ToggleClickListener extends BackClickListener {
    public ToggleClickListener(Activity activity, int code) {
        super(activity, code);
    }
}
