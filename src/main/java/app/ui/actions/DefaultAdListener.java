/*
 * Shared stateless instance passed where ThemeClickListener shows the rewarded ad.
 */
package app.ui.actions;

public final class DefaultAdListener implements c.d.b.a.a.r {
   public static final DefaultAdListener INSTANCE = new DefaultAdListener();
}
