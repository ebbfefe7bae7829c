package listeners;

import android.app.Activity;
import android.view.View;

/** Back on the language screen (1), shown when it is not the first-launch step. */
public final class EnableClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public EnableClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
