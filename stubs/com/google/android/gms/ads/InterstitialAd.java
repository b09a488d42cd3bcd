// Stand-in for the ads SDK's class of this name, which no registry here serves. There is no ad
// network, so a load never finishes and there is never an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here; the ads SDK answers true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
