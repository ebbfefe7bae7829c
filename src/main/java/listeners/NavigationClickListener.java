/*
 * Picks its action by code: 3 switches the text art screen to the fancy tab, mirroring
 * ContentClickListener, and any other code finishes the activity.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.ralbevio.keyboardforiphone13.activities.TextArtActivity;

/** The text art screen's fancy tab (3); back on the wallpaper list (4). */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public NavigationClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 3) {
            // The cast holds only when code 3 comes with a TextArtActivity; any other activity
            // there throws ClassCastException.
            TextArtActivity screen = (TextArtActivity) activity;
            screen.fancyImage.setVisibility(View.VISIBLE);
            screen.decorativeImage.setVisibility(View.GONE);
            screen.textArtAdapter.setTab(1);
        } else {
            activity.finish();
        }
    }
}
