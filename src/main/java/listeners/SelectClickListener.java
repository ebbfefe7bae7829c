package listeners;

import android.view.View;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.activities.ThemeSetActivity;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

/**
 * The apply row of the theme preview (2): the previewed picture becomes the keyboard's background, kept in
 * "theme_image"; "theme_no" keeps naming the bundled theme whose key style the keyboard draws.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final ThemeSetActivity activity;
    public final int code;

    public SelectClickListener(ThemeSetActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.editor.putString("theme_image", activity.getIntent().getExtras().getString("themeImage")).apply();
        KeyboardSettings.currentTheme = -1;
        KeyboardApp.themeUpdated = true;
        activity.finish();
    }
}
