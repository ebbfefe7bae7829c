package listeners;

import android.app.Activity;

/** Back on the theme preview (3) and sticker (2) screens. */
public final class ActionClickListener extends BackClickListener {
    public ActionClickListener(Activity activity, int code) {
        super(activity, code);
    }
}
