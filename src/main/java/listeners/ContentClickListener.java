/*
 * Switches the text art screen to its decorative tab, showing the decorative image in place of the
 * fancy one.
 */
package listeners;

import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.TextArtActivity;

/** The text art screen's decorative tab (1). */
public final class ContentClickListener implements View.OnClickListener {
    public final TextArtActivity activity;
    public final int code;

    public ContentClickListener(TextArtActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.fancyImage.setVisibility(View.GONE);
        activity.decorativeImage.setVisibility(View.VISIBLE);
        // The adapter's tab number 2 is separate from this listener's code 1.
        activity.textArtAdapter.setTab(2);
    }
}
