/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.a;

/** Full-screen ad events: a() dismissed, b() failed to show, c() shown. */
public abstract class m {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
