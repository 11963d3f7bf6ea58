/*
 * Passes the interstitial ad's close event to the screen manager so the game flow can continue,
 * and only logs load success or failure to standard output.
 */
package com.melrario.SimpleHelicopterCave;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener
{
   final MainActivity activity;
   
   InterstitialAdListener(MainActivity a_activity) {
      activity = a_activity;
   }
   
   @Override
   public void onAdClosed() {
       Game.screenManager.onInterstitialClosed();
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      System.out.println("admob: failed to receive interstitial ad");
   }
   
   @Override
   public void onAdLoaded() {
      System.out.println("admob: received interstitial ad");
   }
}
