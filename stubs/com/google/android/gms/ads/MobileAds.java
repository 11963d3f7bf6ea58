// Stand-in for the ad SDK, which is not rebuilt here: there is no ad service to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }

    /**
     * Ignored; the real call mutes ad sound.
     */
    public static void setAppMuted(boolean muted) {
    }
}
