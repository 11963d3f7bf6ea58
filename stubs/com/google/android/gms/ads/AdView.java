// Stand-in for the ad SDK, which is not rebuilt here: a plain View that shows no ad. A request
// fails with no fill unless AdRequest.fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener == null) return;
        // Calls back at once; the real SDK loads asynchronously and reports later.
        if (AdRequest.fill) listener.onAdLoaded(); else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    /** Destroys the view's ad: nothing is reported to the listener afterwards. */
    public void destroy() {
        listener = null;
    }
}
