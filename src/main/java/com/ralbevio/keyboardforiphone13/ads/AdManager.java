package com.ralbevio.keyboardforiphone13.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The screens' ad service. Ads are an outside service that is not part of this build: no ad is
 * ever loaded, so every ad container is hidden and an action waiting for an ad runs at once.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    /** What a screen does once an ad is over. */
    public interface ActionCallback {
        void execute();
    }

    public static class AdReadyChecker {
        public static boolean isReady() {
            return false;
        }
    }

    public static AdManager getInstance() {
        return instance;
    }

    public void show(ActionCallback callback) {
        callback.execute();
    }

    public void loadBannerAd(Activity activity, View background, LinearLayout container) {
        hide(background);
        hide(container);
    }

    public void loadNativeBanner(Activity activity, FrameLayout container, boolean large) {
        hide(container);
    }

    public void loadNative(Activity activity, FrameLayout container, boolean large) {
        hide(container);
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
