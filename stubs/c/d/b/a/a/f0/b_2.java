/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.a.f0;

/** Told when a rewarded ad has loaded or failed; the stand-in never reports a load. */
public abstract class b_2 {
}
