/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.a.f0;

import android.app.Activity;

import c.d.b.a.a.m;
import c.d.b.a.a.r;

/** A loaded rewarded ad. The stand-in never loads one; only a test makes one. */
public abstract class a_2 {
    /** Sets the full-screen events callback. */
    public abstract void a(m callback);

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity, r rewardListener);
}
