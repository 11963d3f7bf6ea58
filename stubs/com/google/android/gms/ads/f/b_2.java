// Stand-in for the ad SDK, which is not rebuilt here: the type that f.d's a(b_2) names.
package com.google.android.gms.ads.f;

public class b_2 {
}
