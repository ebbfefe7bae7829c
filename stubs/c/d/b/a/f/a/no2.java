/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.f.a;

/** An ad request. */
public class no2 {
    public final qo2 settings;

    public no2(qo2 settings) {
        this.settings = settings;
    }
}
