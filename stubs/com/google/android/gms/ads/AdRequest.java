// Stand-in for the ad SDK, which is not rebuilt here. A request is never filled unless a test's own
// call sets fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /**
     * The real AdRequest has no such field.
     */
    public static boolean fill;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
