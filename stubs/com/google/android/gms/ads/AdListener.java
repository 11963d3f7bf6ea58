// Stand-in for the ad SDK, which is not rebuilt here: the listener type the app's listeners extend.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
