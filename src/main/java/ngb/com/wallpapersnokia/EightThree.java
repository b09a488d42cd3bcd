/*
 * Shows one bundled wallpaper image, a banner ad and two floating buttons. The first button copies
 * the raw resource s8w3 byte for byte to wall.jpg at the root of external storage, then offers
 * that file through a "Set As" chooser to any app that accepts an image. The second button decodes
 * the same resource into a bitmap and sets it as the device wallpaper without writing a file.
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

public class EightThree extends AppCompatActivity {

    /**
     * Holds the drawable resource id that each click handler sets just before it reads it.
     */
    int toPhone;

    ImageView display;

    protected Bitmap bitmapImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aeight3);



        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        FloatingActionButton fab1 = (FloatingActionButton) findViewById(R.id.fab831);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toPhone = R.drawable.s8w3;

                // try-with-resources closes both streams before the chooser opens, so the file is
                // fully written by the time another app reads it. An existing wall.jpg is
                // overwritten, not appended to.
                try (InputStream inputStream = getResources().openRawResource(toPhone);
                     FileOutputStream fileout = new FileOutputStream(new File(
                             Environment.getExternalStorageDirectory(), "wall.jpg"))) {

                    byte[] buffer = new byte[1024];
                    int length = 0;

                    // read returns -1 at end of stream, which ends the loop. For example, a
                    // 2500-byte image is written in chunks of 1024, 1024 and 452 bytes.
                    while ((length = inputStream.read(buffer)) > 0) {

                        fileout.write(buffer, 0, length);

                    }

                } catch (IOException e) {
                    // A failed copy opens no chooser, which would offer a missing or stale file.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not copy the image", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(getApplicationContext(), "Set Wallpaper as..", Toast.LENGTH_SHORT).show();
                // This path must match the one the copy wrote above; renaming the file in only one
                // place would offer a file that is missing or stale.
                String destinationDirectoryPath = Environment.getExternalStorageDirectory().toString();
                File imageFile = new File(destinationDirectoryPath, "wall.jpg");

                Uri picUri = Uri.fromFile(imageFile);

                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(picUri, "image/*");

                // The same file URI goes in both the data field and EXTRA_STREAM, so a receiving
                // app that reads either one finds the image.
                intent.putExtra(Intent.EXTRA_STREAM, picUri);
                startActivityForResult(Intent.createChooser(intent, "Set As"), 0);

            }


        });

        FloatingActionButton fab2 = (FloatingActionButton) findViewById(R.id.fab832);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toPhone = R.drawable.s8w3;

                try (InputStream inputStream = getResources().openRawResource(toPhone)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                    // The wallpaper is set straight from the decoded bitmap, so the external
                    // wall.jpg file is neither read nor written here.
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
