/*
 * Drives the app end to end under Robolectric. An activity is resolved from the manifest, a button
 * on it is tapped, and the intent that the tap queued is itself resolved and started, so each test
 * follows the path a user's taps take. Other helpers read back results: the drawable resource a
 * screen shows, the raw bytes of a resource, the wall.jpg file, and the bitmap held by the
 * wallpaper manager's shadow. Toasts are checked through ShadowToast's latest toast, so each
 * assertion sees only the last message shown.
 */
package ngb.com.wallpapersnokia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

/** Each job started as a user starts it: from the launcher entries, then taps. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    /** Starts the activity that the manifest resolves the intent to, as the system would. */
    private Activity start(Intent intent) throws Exception {
        // MATCH_DEFAULT_ONLY keeps only matches that startActivity would accept. A null result
        // makes info.activityInfo throw NullPointerException, so an intent that the manifest does
        // not match fails the test.
        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // The intent is handed to buildActivity so that getIntent inside the screen returns it;
        // Wallpaper reads its action from there.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                intent).setup().get();
    }

    private Activity launch(Class<? extends Activity> screen) throws Exception {
        // An explicit intent with ACTION_MAIN, as the launcher sends. It still goes through start,
        // so the manifest must declare the class.
        return start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), screen.getName()));
    }

    /** Taps the view and answers the intent that the tap started. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes and returns the oldest queued intent, or gives null when
        // the tap started nothing; setAsOpensNoChooserWhenTheCopyFails relies on that null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int shownImage(Activity screen) {
        // Reads through the drawable's Robolectric shadow which resource id it was created from,
        // so a screen is checked by which image it loaded, not by its pixels.
        return shadowOf(((ImageView) screen.findViewById(R.id.display)).getDrawable()).getCreatedFromResId();
    }

    private static byte[] bytesOf(int image) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(image)) {
            // Reads the raw resource whole, the same bytes that the set-as handlers copy, so
            // comparing with wall.jpg checks for an exact copy.
            return in.readAllBytes();
        }
    }

    private static File wallJpg() {
        return new File(Environment.getExternalStorageDirectory(), "wall.jpg");
    }

    private static void assertWallpaperIs(int image) throws Exception {
        // Compares by pixels with sameAs against a fresh decode of the same resource, because what
        // was set as the wallpaper is a decoded Bitmap.
        assertTrue(shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(BitmapFactory.decodeStream(
                        RuntimeEnvironment.getApplication().getResources().openRawResource(image))));
    }

    @Test
    public void launcherListsTheFourTopScreensWithTheirLabels() {
        Set<String> entries = new TreeSet<>();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("ngb.com.wallpapersnokia");
        for (ResolveInfo info : packageManager.queryIntentActivities(home, 0)) {
            // Strips the package prefix and pairs each class with its label. The TreeSet sorts the
            // pairs by name, so the expected string does not depend on the order in which the
            // package manager returns them.
            entries.add(info.activityInfo.name.replace("ngb.com.wallpapersnokia.", "") + "=" + info.loadLabel(packageManager));
        }
        assertEquals("[About=About, Down=Galaxy S8, GalaxyNine=Galaxy S9, GalaxySeven=Galaxy S7]", entries.toString());
    }

    @Test
    public void s8ButtonsOpenTheirWallpaperScreens() throws Exception {
        Activity down = launch(Down.class);
        int[] buttons = {R.id.button81, R.id.button82, R.id.button83, R.id.button84};
        Class<?>[] screens = {EightOne.class, EightTwo.class, EightThree.class, EightFour.class};
        for (int i = 0; i < 4; i++) {
            // Each button's intent must resolve to its own screen: button81 to EightOne, on up to
            // button84 to EightFour.
            assertEquals(screens[i], start(tap(down, buttons[i])).getClass());
        }
    }

    @Test
    public void wallpaperScreenShowsItsImageAndBanner() throws Exception {
        Activity screen = start(tap(launch(Down.class), R.id.button82));
        assertEquals(R.drawable.s8w2, shownImage(screen));
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void setAsCopiesTheImageToWallJpgAndOpensTheChooser() throws Exception {
        Activity screen = start(tap(launch(Down.class), R.id.button82));
        Intent chooser = tap(screen, R.id.fab821);
        // The file must match the resource byte for byte, not just decode to the same picture.
        assertArrayEquals(bytesOf(R.drawable.s8w2), Files.readAllBytes(wallJpg().toPath()));
        assertEquals("Set Wallpaper as..", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set As", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the ACTION_ATTACH_DATA intent in EXTRA_INTENT, so its data and type
        // are read from there.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(wallJpg()), attach.getData());
        assertEquals("image/*", attach.getType());
    }

    @Test
    public void setAsOpensNoChooserWhenTheCopyFails() throws Exception {
        Activity screen = start(tap(launch(Down.class), R.id.button81));
        // A directory at the wall.jpg path makes opening the file for writing fail, so the handler
        // takes its IOException path. assertTrue makes sure the directory really was created.
        assertTrue(wallJpg().mkdirs());
        // Null means the tap queued no intent, so no chooser was started.
        assertNull(tap(screen, R.id.fab811));
        assertEquals("Could not copy the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperSetsTheImage() throws Exception {
        Activity screen = start(tap(launch(Down.class), R.id.button82));
        tap(screen, R.id.fab822);
        assertWallpaperIs(R.drawable.s8w2);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensOnItsLayout() throws Exception {
        ViewGroup content = launch(About.class).findViewById(android.R.id.content);
        // The first child of About's content view must be a TextView reading Wallpapers; any other
        // first child fails the cast or the text check.
        assertEquals("Wallpapers", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void s7AndS9ButtonsOpenTheWallpaperScreenOnTheirImages() throws Exception {
        Activity seven = launch(GalaxySeven.class);
        Activity nine = launch(GalaxyNine.class);
        int[] buttons = {R.id.button71, R.id.button72, R.id.button73, R.id.button74,
                R.id.button91, R.id.button92, R.id.button93, R.id.button94};
        int[] images = {R.drawable.s7w1, R.drawable.s7w2, R.drawable.s7w3, R.drawable.s7w4,
                R.drawable.s9w1, R.drawable.s9w2, R.drawable.s9w3, R.drawable.s9w4};
        for (int i = 0; i < 8; i++) {
            // Indexes 0 to 3 are S7 buttons and 4 to 7 are S9 buttons. All of them open the same
            // Wallpaper class, told apart only by the image shown; index 5, for example, is
            // button92 with s9w2.
            Activity screen = start(tap(i < 4 ? seven : nine, buttons[i]));
            assertEquals(Wallpaper.class, screen.getClass());
            assertEquals(images[i], shownImage(screen));
        }
    }

    @Test
    public void s9WallpaperScreenSetsAndHandsOnItsImage() throws Exception {
        Activity screen = start(tap(launch(GalaxyNine.class), R.id.button93));
        // Sets the wallpaper first and then taps fab1 on the same screen, so one Wallpaper
        // instance serves both buttons from its stored image id.
        tap(screen, R.id.fab2);
        assertWallpaperIs(R.drawable.s9w3);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals("Set As", tap(screen, R.id.fab1).getStringExtra(Intent.EXTRA_TITLE));
        assertArrayEquals(bytesOf(R.drawable.s9w3), Files.readAllBytes(wallJpg().toPath()));
    }
}
