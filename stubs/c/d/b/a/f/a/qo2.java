/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.f.a;

import java.util.HashSet;

/** Request settings: d holds the test device ids. */
public class qo2 {
    public final HashSet<String> d = new HashSet<>();
}
