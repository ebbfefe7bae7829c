/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.f.a;

import android.content.Context;

/** A request ready to send. */
public class il2 {
    public final no2 request;

    public il2(no2 request) {
        this.request = request;
    }

    public static il2 a(Context context, no2 request) {
        return new il2(request);
    }
}
