/*
 * Shows one of eight bundled S7 or S9 images, picked by the action of the starting intent, above
 * an ad banner, and offers two ways to use it. onCreate looks the action up in IMAGES once and
 * stores the resource id in toPhone, which both click handlers read later. fab1 copies the image's
 * raw bytes to wall.jpg on external storage and only then offers that file to other apps through a
 * chooser. fab2 decodes the same resource and sets it as the wallpaper directly. In both handlers
 * a failure shows its own toast and returns before the success path.
 */
package ngb.com.wallpapersnokia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The Galaxy S7 and S9 lists' wallpaper screen. Offers the bundled image of the action that started
 * it in the two ways EightOne offers its own: a copy handed to another app through a chooser, or set
 * directly as wallpaper.
 */
public class Wallpaper extends AppCompatActivity {

    /**
     * The image of each action that starts this screen.
     */
    static final Map<String, Integer> IMAGES = new HashMap<>();

    static {
        IMAGES.put("ngb.com.wallpapersnokia.SEVENONE", R.drawable.s7w1);
        IMAGES.put("ngb.com.wallpapersnokia.SEVENTWO", R.drawable.s7w2);
        IMAGES.put("ngb.com.wallpapersnokia.SEVENTHREE", R.drawable.s7w3);
        IMAGES.put("ngb.com.wallpapersnokia.SEVENFOUR", R.drawable.s7w4);
        IMAGES.put("ngb.com.wallpapersnokia.NINEONE", R.drawable.s9w1);
        IMAGES.put("ngb.com.wallpapersnokia.NINETWO", R.drawable.s9w2);
        IMAGES.put("ngb.com.wallpapersnokia.NINETHREE", R.drawable.s9w3);
        IMAGES.put("ngb.com.wallpapersnokia.NINEFOUR", R.drawable.s9w4);
    }

    /**
     * Resource id of the image, taken from the starting action.
     */
    int toPhone;

    ImageView display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.awall);

        // An action with no key in IMAGES, or a null action, makes get return null, and unboxing
        // that into the int throws NullPointerException, so every action that starts this screen
        // needs an entry; the NINETHREE action, for example, gives R.drawable.s9w3.
        toPhone = IMAGES.get(getIntent().getAction());

        display = (ImageView) findViewById(R.id.display);
        display.setImageResource(toPhone);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        FloatingActionButton fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the raw bytes to wall.jpg at the external storage root, the file that
                // the S8 screens write too.
                try (InputStream inputStream = getResources().openRawResource(toPhone);
                     FileOutputStream fileout = new FileOutputStream(new File(
                             Environment.getExternalStorageDirectory(), "wall.jpg"))) {

                    byte[] buffer = new byte[1024];
                    int length = 0;

                    // read returns -1 at the end of the stream, which ends the loop; a 2500-byte
                    // image is copied in writes of 1024, 1024 and 452 bytes.
                    while ((length = inputStream.read(buffer)) > 0) {

                        fileout.write(buffer, 0, length);

                    }

                } catch (IOException e) {
                    // A failed copy opens no chooser, which would offer a missing or stale file.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not copy the image", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only when the copy finished and both streams were closed without error.
                Toast.makeText(getApplicationContext(), "Set Wallpaper as..", Toast.LENGTH_SHORT).show();
                String destinationDirectoryPath = Environment.getExternalStorageDirectory().toString();
                File imageFile = new File(destinationDirectoryPath, "wall.jpg");

                Uri picUri = Uri.fromFile(imageFile);

                // The file URI goes both as the data, typed as any image, and as EXTRA_STREAM, so
                // the receiving app may read it from either.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(picUri, "image/*");

                intent.putExtra(Intent.EXTRA_STREAM, picUri);
                startActivityForResult(Intent.createChooser(intent, "Set As"), 0);

            }
        });

        FloatingActionButton fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the resource itself, not wall.jpg, so this button works whether or not
                // fab1 ran and whether or not its copy failed.
                try (InputStream inputStream = getResources().openRawResource(toPhone)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    // When setWallpaper throws IOException the catch shows the failure toast and
                    // returns, so Wallpaper set is shown only after success.
                    getApplicationContext().setWallpaper(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
