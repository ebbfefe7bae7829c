package listeners;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ralbevio.keyboardforiphone13.KeyboardApp;
import com.ralbevio.keyboardforiphone13.activities.ThemeSetActivity;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

/** The apply row of the theme preview (2): the previewed theme becomes the keyboard's. */
public final class SelectClickListener implements View.OnClickListener {
    public final ThemeSetActivity activity;
    public final int code;

    public SelectClickListener(ThemeSetActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        activity.editor.putInt("theme_no", activity.themeImagePosition).apply();
        KeyboardSettings.themeBackground = BitmapFactory.decodeFile(activity.getIntent().getExtras().getString("themeImage"));
        KeyboardSettings.currentTheme = activity.themeImagePosition;
        KeyboardApp.themeUpdated = true;
        activity.finish();
    }
}
