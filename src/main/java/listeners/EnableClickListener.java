package listeners;

import android.app.Activity;

/** Back on the language screen (1), shown when it is not the first-launch step. */
public final class EnableClickListener extends BackClickListener {
    public EnableClickListener(Activity activity, int code) {
        super(activity, code);
    }
}
