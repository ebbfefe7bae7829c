/* Stand-in for the ad SDK's interstitial loader, an outside service not part of this build: no ad is ever filled. */
package loaders;

import android.content.Context;

import helpers.FileNameBuilder;

public class AdLoader {
    /** Told of the load's outcome. */
    public interface Listener {
        void onAdFailedToLoad(String error);
    }

    public final Context context;

    public AdLoader(Context context, FileNameBuilder request) {
        this.context = context;
    }

    public void load(Listener listener) {
        listener.onAdFailedToLoad("No fill");
    }
}
