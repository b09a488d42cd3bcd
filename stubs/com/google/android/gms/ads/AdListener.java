// Stand-in for the ads SDK's class of this name, which no registry here serves. No ad ever loads,
// so nothing calls back.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
