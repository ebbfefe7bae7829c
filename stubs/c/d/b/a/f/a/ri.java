/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.f.a;

import c.d.b.a.a.f0.b_2;

/** Hands a load result on to the load callback. */
public class ri {
    public final b_2 callback;
    public final li loader;

    public ri(b_2 callback, li loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
