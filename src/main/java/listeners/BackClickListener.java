package listeners;

import android.app.Activity;
import android.view.View;

/** Back on the theme (1) and font style (0) screens; the other back listeners extend it. */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public BackClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
