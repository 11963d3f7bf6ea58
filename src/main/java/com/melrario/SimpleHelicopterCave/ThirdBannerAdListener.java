/*
 * Receives load callbacks for a third banner ad and only logs success or failure to standard
 * output, keeping the activity it was created with.
 */
package com.melrario.SimpleHelicopterCave;

import com.google.android.gms.ads.AdListener;

class ThirdBannerAdListener extends AdListener {
   final MainActivity activity;

   ThirdBannerAdListener(MainActivity a_activity) {
      activity = a_activity;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      System.out.println("admob: failed to receive ad3");
   }

   @Override
   public void onAdLoaded() {
      System.out.println("admob: received ad3");
   }
}
