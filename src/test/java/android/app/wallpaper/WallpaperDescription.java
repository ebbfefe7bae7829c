package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its methods; on SDK 35 it is
 * missing and every WallpaperManager call fails. This empty class lets the shadow load.
 */
public final class WallpaperDescription {
}
