/*
 * Finishes the premium screen when built with code 0.
 */
package listeners;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.PremiumActivity;

/** Clicks on the premium screen: 0 is back. */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int code;

    public PremiumClickListener(PremiumActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Clicks with any other code do nothing.
        if (code == 0) {
            activity.finish();
        }
    }
}
