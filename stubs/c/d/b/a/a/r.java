/* Stand-in for the ad SDK, which is an outside service not part of this build: no ad is ever filled. */
package c.d.b.a.a;

/** Told when the user earns a rewarded ad's reward. */
public interface r {
}
