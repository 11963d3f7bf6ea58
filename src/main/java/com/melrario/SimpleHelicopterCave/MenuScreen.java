/*
 * Runs the menu shown after a game as a timed phase machine over ads and buttons. reset enters
 * START. Each frame, draw moves timed phases on once elapsedSeconds, counted from the time
 * setPhase stamps, passes a threshold. onTouch advances the phases that wait for a tap. Entering a
 * phase through setPhase also shows the rectangle or banner ad. Both ad paths end at a yes/no
 * prompt: yes plays a reward interstitial and then offers a resume, and no shows the game-over
 * menu.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;

import com.melrario.SimpleHelicopterCave.MeshBinder.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class MenuScreen extends ElapsedTimer {
   enum Phase {
      START,
      RECTANGLE_AD_SHOW_WITH_NO_CLOSE_BUTTON, // rectangle ad is shown, close button appears after 2 sec
      RECTANGLE_AD_SHOW_WITH_CLOSE_BUTTON, // wait for tapping close button
      WAIT_BEFORE_ONLY_BANNER_AD_SHOW, // after closing rectangle ad, tap nothing for 0.5 sec
      ONLY_BANNER_AD_SHOW, // only banner ad is shown
      INTERSTITIAL_SHOW_START, // pause 1 sec before showing confirm ad screen
      CONFIRM_REWARD_INTERSTITIAL_AD_SHOW, // show interstitial if tapping yes, otherwise back to menu
      REWARD_INTERSTITIAL_SHOW_START, // wait 1 sec before showing resume button
      SHOW_RESUME_BUTTON, // show resume button after 1 sec. Wait until tapping resume button
      SHOW_MENU, // game over text with main menu and restart buttons
      NOT_USED,
   }

   private Context context;
   TexturedSprite highScoreText;
   TexturedSprite gameOverText;
   TexturedSprite mainMenuButton;
   TexturedSprite restartButton;
   TexturedSprite closeButton;
   TexturedSprite adConfirmText;
   TexturedSprite yesButton;
   TexturedSprite noButton;
   TexturedSprite resumeButton;
   /**
    * Stays NOT_USED until reset sets START; in that phase draw only draws the HUD and touches are
    * ignored.
    */
   Phase phase = Phase.NOT_USED;
   Phase previousPhase = Phase.NOT_USED;

   MenuScreen(Context a_context) {
      context = a_context;

      double y0 = Game.buttonY;

      highScoreText = new TexturedSprite(0, Game.laneCount * Game.marginY, -0.2, 0.168, 0.032, UiElement.TELL_HIGH_SCORE_TEXT);
      gameOverText = new TexturedSprite(0, Game.laneCount * Game.marginY, -0.2, 0.16000000000000003, 0.032, UiElement.TELL_GAME_OVER_TEXT);

      double buttonSize = 0.064;
      // y1 and y2 are 0.084 and 0.126 below Game.buttonY.
      double y1 = y0 - 0.084;
      mainMenuButton = new TexturedSprite(0, y1, -0.2, 4.0 * buttonSize, 0.5 * buttonSize, UiElement.MAIN_MENU);

      double y2 = y0 - 0.126;
      restartButton = new TexturedSprite(0, y2, -0.2, 4.0 * buttonSize, 0.5 * buttonSize, UiElement.RESTART);
      closeButton = new TexturedSprite(0, -Game.worldHeight / 2.0 + 0.016 + 0.016, -0.2, 4.0 * 0.064, 0.5 * 0.064, UiElement.CLOSE_BUTTON);

      adConfirmText = new TexturedSprite(0, Game.laneCount * Game.marginY + 0.05, -0.2, 4.0 * 0.073, 0.5 * 0.064, UiElement.CONFIRM_AD_SHOW_TEXT);
      // Yes and no reuse the main-menu and restart positions, and resume reuses restart's. They
      // are drawn and touch-tested only in their own phases, so they never clash.
      yesButton = new TexturedSprite(0, y1, -0.2, 4.0 * buttonSize, 0.5 * buttonSize, UiElement.YES_BUTTON);
      noButton = new TexturedSprite(0, y2, -0.2, 4.0 * buttonSize, 0.5 * buttonSize, UiElement.NO_BUTTON);
      resumeButton = new TexturedSprite(0, y2, -0.2, 4.0 * buttonSize, 0.5 * buttonSize, UiElement.RESUME);
   }

   /**
    * Only the four phases that wait for a tap react; touches during the timed phases are ignored.
    */
   public void onTouch(double a_x, double a_y) {
      switch (phase) {
         case SHOW_MENU:
            if (1 == mainMenuButton.contains(a_x, a_y)) {
               Game.screenManager.hideAllAds();
               Game.screenManager.setState(GameState2.START_GAMEN);
            } else if (1 == restartButton.contains(a_x, a_y)) {
               Game.screenManager.hideAllAds();
               Game.renderer.restart();
               Game.screenManager.setState(GameState2.TAP_TO_START);
            }
            break;
         case RECTANGLE_AD_SHOW_WITH_CLOSE_BUTTON:
            if (1 == closeButton.contains(a_x, a_y)) {
               Game.screenManager.hideRectangleAd();
               Game.screenManager.afterRectangleAdClosed();
               setPhase(Phase.WAIT_BEFORE_ONLY_BANNER_AD_SHOW);
            }
            break;
         case CONFIRM_REWARD_INTERSTITIAL_AD_SHOW:
            if (1 == yesButton.contains(a_x, a_y)) {
               Game.screenManager.showRewardInterstitial();
               setPhase(Phase.REWARD_INTERSTITIAL_SHOW_START);
            } else if (1 == noButton.contains(a_x, a_y)) {
               setPhase(Phase.SHOW_MENU);
            }
            break;
         case SHOW_RESUME_BUTTON:
            if (1 == resumeButton.contains(a_x, a_y)) {
               // Resuming costs 100 points, floored at 0, so a score of 60 becomes 0.
               Game.renderer.score -= 100;
               if (Game.renderer.score < 0) {
                  Game.renderer.score = 0;
               }

               // With lives at 0, the next crash drops lives to -1 and ends the game.
               Game.renderer.lives = 0;
               // Starting crashed with the timer reset grants a full blink period after resuming.
               // The helicopter is also recentred vertically with zero speed and thrust on.
               Game.player.crashTimer = 0;
               Game.player.crashed = 1;
               Game.player.y = Game.scroller.y;
               Game.player.velocityY = 0;
               Game.player.startThrust();
               Game.screenManager.setState(GameState2.TAP_TO_START);
            }
            break;
         default:
            break;
      }
   }

   void setPhase(Phase a_phase) {
      previousPhase = phase;
      phase = a_phase;
      // Every timed transition in draw measures from this stamp, so each phase's wait starts when
      // it is entered.
      startTime = System.currentTimeMillis();

      switch (phase) {
         case RECTANGLE_AD_SHOW_WITH_NO_CLOSE_BUTTON:
            Game.screenManager.showRectangleAd();
            break;
         // SHOW_MENU falls through, so the banner shows both with the game-over menu and in the
         // banner-only phase.
         case SHOW_MENU:
         case ONLY_BANNER_AD_SHOW:
            Game.screenManager.showBannerAd();
            break;
         default:
            break;
      }
   }

   void draw(GL10 a_gl) {
      Game.renderer.drawHud(a_gl);

      // Rectangle path: 1 s, then 2 s before the close button, then a tap, then 0.5 s and 1 s
      // before the prompt. Interstitial path: 1 s, then 1 s more.
      switch (phase) {
         case START:
            if (1.0 < elapsedSeconds()) {
               // A loaded interstitial replaces the whole rectangle-ad path.
               if (1 == Game.screenManager.isInterstitialLoaded()) {
                  Game.screenManager.showInterstitial();
                  setPhase(Phase.INTERSTITIAL_SHOW_START);
               } else {
                  setPhase(Phase.RECTANGLE_AD_SHOW_WITH_NO_CLOSE_BUTTON);
               }
            }
            break;
         case RECTANGLE_AD_SHOW_WITH_NO_CLOSE_BUTTON:
            if (2.0 < elapsedSeconds()) {
               setPhase(Phase.RECTANGLE_AD_SHOW_WITH_CLOSE_BUTTON);
            }
            break;
         case RECTANGLE_AD_SHOW_WITH_CLOSE_BUTTON:
            closeButton.draw(a_gl);
            break;
         case WAIT_BEFORE_ONLY_BANNER_AD_SHOW:
            if (0.5 < elapsedSeconds()) {
               setPhase(Phase.ONLY_BANNER_AD_SHOW);
            }
            break;
         case ONLY_BANNER_AD_SHOW:
            if (1.0 < elapsedSeconds()) {
               setPhase(Phase.CONFIRM_REWARD_INTERSTITIAL_AD_SHOW);
            }
            break;
         case INTERSTITIAL_SHOW_START:
            if (1.0 < elapsedSeconds()) {
               setPhase(Phase.CONFIRM_REWARD_INTERSTITIAL_AD_SHOW);
            }
            break;
         case REWARD_INTERSTITIAL_SHOW_START:
            if (1.0 < elapsedSeconds()) {
               setPhase(Phase.SHOW_RESUME_BUTTON);
            }
            break;
         case CONFIRM_REWARD_INTERSTITIAL_AD_SHOW:
            adConfirmText.draw(a_gl);
            yesButton.draw(a_gl);
            noButton.draw(a_gl);
            break;
         case SHOW_RESUME_BUTTON:
            resumeButton.draw(a_gl);
            break;
         case SHOW_MENU:
            // The helicopter sets newBest to 1 when a run beats the best score.
            if (1 == Game.renderer.newBest) {
               highScoreText.draw(a_gl);
            } else {
               gameOverText.draw(a_gl);
            }
            mainMenuButton.draw(a_gl);
            restartButton.draw(a_gl);
            break;
         default:
            break;
      }
   }

   void reset() {
      previousPhase = Phase.NOT_USED;
      // Entering START stamps the start time, so the first ad step waits one second from here.
      setPhase(Phase.START);

      // Clears any rectangle ad left from an earlier menu before all ads are hidden and the menu
      // ads are set up again.
      Game.screenManager.hideRectangleAd();
      Game.screenManager.hideAllAds();
      Game.screenManager.beginMenuAds();
   }
}
