/*
 * Opens one of four screens, one per button, each through an implicit intent with a custom action.
 * An interstitial ad is created and loaded in onCreate, then reloaded each time the user closes
 * it. Buttons 71 and 73 call displayAd before starting their screen; buttons 72 and 74 start
 * theirs straight away.
 */
package ngb.com.wallpapersnokia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GalaxySeven extends AppCompatActivity {

    /**
     * Set once in onCreate; displayAd and requestNewInterstitial both use it, so neither may run
     * before that point.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.agal7);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial is not shown a second time, so the next one is requested
                // here.
                requestNewInterstitial();
                goNextActivity();
            }
        });

        // Loading starts at creation so an ad may be ready by the first tap on button71 or
        // button73.
        requestNewInterstitial();

        Button button71 = (Button) findViewById(R.id.button71);
        button71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayAd();
                // displayAd returns before any ad is closed, so this screen starts in the same tap
                // whether or not an ad was shown.
                startActivity(new Intent("ngb.com.wallpapersnokia.SEVENONE"));
            }
        });

        Button button72 = (Button) findViewById(R.id.button72);
        button72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("ngb.com.wallpapersnokia.SEVENTWO"));
            }
        });

        Button button73 = (Button) findViewById(R.id.button73);
        button73.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayAd();
                startActivity(new Intent("ngb.com.wallpapersnokia.SEVENTHREE"));
            }
        });

        Button button74 = (Button) findViewById(R.id.button74);
        button74.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("ngb.com.wallpapersnokia.SEVENFOUR"));
            }
        });

    }

    private void displayAd() {

        // show is called only after a load has finished; a tap that comes earlier shows no ad.
        if (mInterstitialAd.isLoaded()) {


            mInterstitialAd.show();
        } else {


            goNextActivity();
        }

    }

    private void requestNewInterstitial() {

        // Marks the emulator as a test device, so runs there receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        mInterstitialAd.loadAd(adRequest);


    }

    private void goNextActivity() {

    }

}
