package listeners;

import android.app.Activity;
import android.view.View;

/** Back on the theme preview (3) and sticker (2) screens. */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public ActionClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
