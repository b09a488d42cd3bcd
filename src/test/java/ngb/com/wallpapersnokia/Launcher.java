/*
 * Builds and fully sets up the activity of each launcher entry, then collects its label and the
 * text of every Button in its window into one printed line. It asserts nothing; its output is
 * those lines.
 */
package ngb.com.wallpapersnokia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as a home screen does it under Robolectric: asks the package manager for this
 * app's launcher entries, starts each and prints its label and its buttons' texts. Run by the
 * README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setPackage limits the entries to this app. setup drives each activity to the resumed
        // state, so its views exist before they are read.
        for (ResolveInfo entry : pm.queryIntentActivities(home, 0)) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class)).setup().get();
            StringBuilder line = new StringBuilder("[" + entry.loadLabel(pm) + "]");
            printButtons(screen.getWindow().getDecorView(), line);
            System.out.println(line);
        }
    }

    /**
     * Walks the tree depth first in child order and does not search inside a Button; a view that
     * is neither adds nothing. Two buttons reading A and B under one layout give [label] | A | B.
     */
    private static void printButtons(View view, StringBuilder line) {
        if (view instanceof Button) {
            line.append(" | ").append(((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
