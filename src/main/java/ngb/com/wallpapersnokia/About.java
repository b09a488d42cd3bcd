/*
 * Shows a static screen by inflating the floatabout layout; it holds no listeners or state of its
 * own.
 */
package ngb.com.wallpapersnokia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.floatabout);


    }
}
