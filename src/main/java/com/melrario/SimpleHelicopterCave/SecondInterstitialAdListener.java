/*
 * Passes the second interstitial's close event to the screen manager so its flow can continue, and
 * only logs load success or failure to standard output.
 */
package com.melrario.SimpleHelicopterCave;

import com.google.android.gms.ads.AdListener;

class SecondInterstitialAdListener extends AdListener {
   final MainActivity activity;

   SecondInterstitialAdListener(MainActivity a_activity) {
      activity = a_activity;
   }

   @Override
   public void onAdClosed() {
      Game.screenManager.onSecondInterstitialClosed();
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      System.out.println("admob: failed to receive interstitial ad2");
   }

   @Override
   public void onAdLoaded() {
      System.out.println("admob: received interstitial ad2");
   }
}
