/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.b;

import android.util.Log;

public class a_2 {
    /** Throws when the value is null. */
    public static <T> T n(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void F2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
