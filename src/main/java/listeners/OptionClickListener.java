package listeners;

import android.app.Activity;

/** Back on the text art screen (4). */
public final class OptionClickListener extends BackClickListener {
    public OptionClickListener(Activity activity, int code) {
        super(activity, code);
    }
}
