package listeners;

import com.ralbevio.keyboardforiphone13.activities.ThemeActivity;

import loaders.AdLoader;

/** Told by the theme screen's ad loader; with no ad the theme list stays as it is. */
public final class ThemeLoadListener implements AdLoader.Listener {
    public final ThemeActivity activity;

    public ThemeLoadListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(String error) {
    }
}
