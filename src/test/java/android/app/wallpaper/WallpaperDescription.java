package android.app.wallpaper;

/**
 * Empty stand-in for a class that Robolectric 4.18.1's wallpaper shadow names and the SDK 35 jar
 * lacks. Without it every setWallpaper under Robolectric ends in NoClassDefFoundError: a gap of the
 * test host, not of the app.
 */
public class WallpaperDescription {
}
