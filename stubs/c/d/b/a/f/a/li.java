/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.f.a;

import android.content.Context;
import android.os.RemoteException;

/** Rewarded ad loader for one ad unit; a is the service the request goes to. */
public class li {
    public final li a = this;
    public final Context b;
    public final String adUnitId;

    public li(Context context, String adUnitId) {
        this.b = context;
        this.adUnitId = adUnitId;
    }

    /** Sends the request. No ad server is reachable, so the callback is never told of a load. */
    public void K2(il2 request, ri callback) throws RemoteException {
    }
}
