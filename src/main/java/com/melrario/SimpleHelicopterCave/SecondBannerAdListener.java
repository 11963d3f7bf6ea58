/*
 * Receives load callbacks for a second banner ad and only logs success or failure to standard
 * output, keeping the activity it was created with.
 */
package com.melrario.SimpleHelicopterCave;

import com.google.android.gms.ads.AdListener;

class SecondBannerAdListener extends AdListener
{
   final MainActivity activity;
   
   SecondBannerAdListener(MainActivity a_activity) {
      activity = a_activity;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      System.out.println("admob: failed to receive ad2");
   }

   @Override
   public void onAdLoaded() {
      System.out.println("admob: received ad2");
   }
}
