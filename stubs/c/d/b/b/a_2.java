/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.b;

public class a_2 {
    /** 1 when screens request rewarded ads. */
    public static int o() {
        return 1;
    }
}
