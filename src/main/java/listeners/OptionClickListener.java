package listeners;

import android.app.Activity;
import android.view.View;

/** Back on the text art screen (4). */
public final class OptionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public OptionClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
