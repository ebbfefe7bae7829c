/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.a;

/** An ad error. */
public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }
}
