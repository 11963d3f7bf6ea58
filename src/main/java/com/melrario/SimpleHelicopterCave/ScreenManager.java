/*
 * Holds the current GameState2 and, on each change, resets the screen object that draws it; the
 * remaining methods are one-line reset helpers and ad controls for the screens to call. Visibility
 * changes and ad loads are posted, so they take effect when the handler's looper runs them, not
 * when the method returns.
 */
package com.melrario.SimpleHelicopterCave;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * The screen state machine and the ad controller. Ad views are changed on the UI thread through
 * Game.handler, since the GL thread calls most of these.
 */
public class ScreenManager {
	GameState2 state = GameState2.NOT_USED;

	/**
	 * Stores the new state, then enters its screen.
	 */
	void setState(GameState2 s) {
		state = s;
		switch (s) {
		case START_GAMEN: Game.renderer.startScreen.resetScreen(); break;
		case TAP_TO_START: Game.renderer.tapToStartScreen.resetScreen(); break;
		case PLAY: Game.renderer.playScreen.resetScreen(); break;
		case PAUSE: Game.renderer.pauseScreen.resetScreen(); break;
		case GAME_OVER: Game.renderer.gameOverScreen.reset(); break;
		case CLEAR: Game.renderer.clearScreen.restart(); break;
		// Any other state, such as NOT_USED, is stored but resets no screen.
		default: break;
		}
	}

	void hideBannerAd() { setVisibility(Game.adView, View.GONE); }
	void hideRectangleAd() { setVisibility(Game.ad2View, View.GONE); }
	void hideResultBannerAd() { setVisibility(Game.ad3View, View.GONE); }
	void stopThrust() { Game.player.stopThrust(); }
	void resetClearScreen() { Game.renderer.clearScreen.state = ResultScreen.Phase.NOT_USED; }
	void resetGameOverScreen() { Game.renderer.gameOverScreen.phase = MenuScreen.Phase.NOT_USED; }
	void resetMenu() { Game.menuIndex = 0; }
	void resetCaveBlocks() {
		// Clears all 200 pooled blocks; kind 0 marks a slot as free for reuse.
		for (int i = 0; i < 200; i++) {
			Game.caveBlocks[i].kind = 0;
		}
	}
	void resetScore() { Game.renderer.score = 0; }
	void resetStage() { Game.renderer.stage = 0; }

	void showBannerAd() { setVisibility(Game.adView, View.VISIBLE); }
	void showRectangleAd() { setVisibility(Game.ad2View, View.VISIBLE); }
	void afterRectangleAdClosed() { Game.handler.post(() -> Game.ad2View.loadAd(new AdRequest.Builder().build())); }
	void hideAllAds() {
		setVisibility(Game.adView, View.GONE);
		setVisibility(Game.ad2View, View.GONE);
		setVisibility(Game.ad3View, View.GONE);
	}
	void beginMenuAds() {
		Game.handler.post(() -> {
			Game.adView.loadAd(new AdRequest.Builder().build());
			Game.ad2View.loadAd(new AdRequest.Builder().build());
			// A ready interstitial is kept rather than requested again.
			if (!Game.interstitialAd.isLoaded()) Game.interstitialAd.loadAd(new AdRequest.Builder().build());
			if (!Game.secondInterstitialAd.isLoaded()) Game.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
		});
	}
	int isInterstitialLoaded() { return Game.interstitialAd.isLoaded() ? 1 : 0; }
	void showInterstitial() { Game.handler.post(() -> Game.interstitialAd.show()); }
	void showRewardInterstitial() {
		Game.handler.post(() -> {
			// If the ad has not loaded yet, nothing is shown and no load is started.
			if (Game.secondInterstitialAd.isLoaded()) Game.secondInterstitialAd.show();
		});
	}
	/**
	 * Called directly, not posted, so the load runs on the caller's thread and readies an ad for
	 * the next show.
	 */
	void onInterstitialClosed() { Game.interstitialAd.loadAd(new AdRequest.Builder().build()); }
	void onSecondInterstitialClosed() { Game.secondInterstitialAd.loadAd(new AdRequest.Builder().build()); }
	void onResultMenu() {
		Game.handler.post(() -> Game.ad3View.loadAd(new AdRequest.Builder().build()));
		// Both posts run in order on the handler, so the load is requested before the view is made
		// visible.
		setVisibility(Game.ad3View, View.VISIBLE);
	}

	private void setVisibility(final View view, final int visibility) {
		Game.handler.post(() -> view.setVisibility(visibility));
	}
}
