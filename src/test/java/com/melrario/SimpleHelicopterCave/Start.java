/*
 * Plays through once with fixed limits: up to 54,000 frames of play, then 480 frames of result
 * screens, each slowed by a 16 ms sleep, before pressing main menu. Thrust changes only when the
 * autopilot's decision flips, so a single held touch stands for the finger. The printed log shows
 * each change of screen, stage, lives or visible ad.
 */
package com.melrario.SimpleHelicopterCave;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches MainActivity as Android would, hands its renderer the
 * surface and frames through the GL stand-in, plays through touch events with a simple autopilot
 * that keeps to the middle of the cave, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    Play play;
    /**
     * The last line printed; null at first, so the first frame prints.
     */
    String shown;

    @Test public void run() throws Exception {
        play = new Play();
        frames(30);
        play.tap(Game.renderer.startScreen.startButton);
        frames(30);
        play.touch(MotionEvent.ACTION_DOWN, 0, -0.1);
        play.touch(MotionEvent.ACTION_UP, 0, -0.1);
        int thrusting = 0;
        // 60 * 60 * 15 frames is 15 minutes at 60 frames per second, and the loop also ends as
        // soon as the run leaves PLAY.
        for (int i = 0; i < 60 * 60 * 15 && Game.screenManager.state == GameState2.PLAY; i++) {
            int hold = Game.player.y < gapCentre() ? 1 : 0;
            if (hold != thrusting) play.touch(hold == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, -0.1, -0.2);
            thrusting = hold;
            frames(1);
        }
        System.out.println("distance " + (int) Game.renderer.score + ", stage " + Game.renderer.stage + ", best " + (int) Game.renderer.bestScore);
        for (int i = 0; i < 8 * 60; i++) {
            frames(1);
            // Real time passes between frames so the result screens' timed phases can run out.
            Thread.sleep(16);
            MenuScreen menu = Game.renderer.gameOverScreen;
            // Closes the rectangle ad and declines the reward offer so that the menu is reached.
            if (Game.screenManager.state == GameState2.GAME_OVER && menu.phase == MenuScreen.Phase.RECTANGLE_AD_SHOW_WITH_CLOSE_BUTTON) play.tap(menu.closeButton);
            if (Game.screenManager.state == GameState2.GAME_OVER && menu.phase == MenuScreen.Phase.CONFIRM_REWARD_INTERSTITIAL_AD_SHOW) play.tap(menu.noButton);
        }
        play.tap(Game.screenManager.state == GameState2.CLEAR ? Game.renderer.clearScreen.mainMenuText : Game.renderer.gameOverScreen.mainMenuButton);
        frames(1);
    }

    /**
     * Where to fly: the middle of the cave just ahead, or of the wider side of a block or hazard in
     * it.
     */
    double gapCentre() {
        double top = 10, bottom = -10, hitTop = -10, hitBottom = 10;
        for (CaveBlock block : Game.caveBlocks) {
            // Only things from 1.5 units behind to 4 units ahead of the helicopter matter.
            if (block.kind != 1 || block.x < Game.player.x - 1.5 || block.x > Game.player.x + 4) continue;
            double upper = block.y + block.height / 2, lower = block.y - block.height / 2;
            // Blocks with spawnType 1 stand in the gap; the others count as ceiling or floor by
            // the sign of y.
            if (block.spawnType == 1) { hitTop = Math.max(hitTop, upper); hitBottom = Math.min(hitBottom, lower); }
            else if (block.y > 0) top = Math.min(top, lower);
            else bottom = Math.max(bottom, upper);
        }
        for (Obstacle hazard : Game.obstacles) {
            if (hazard.kind != 1 || hazard.x < Game.player.x - 1.5 || hazard.x > Game.player.x + 4) continue;
            // 0.5 is half of a hazard's 1.0 size.
            hitTop = Math.max(hitTop, hazard.y + 0.5); hitBottom = Math.min(hitBottom, hazard.y - 0.5);
        }
        // hitTop starts below hitBottom, so this holds when nothing is in the gap.
        if (hitTop < hitBottom) return (top + bottom) / 2;
        // For example, with top 5, bottom -5 and something from 0 to 2, there are 3 units above
        // and 5 below, so the aim is -2.5.
        return top - hitTop > hitBottom - bottom ? (top + hitTop) / 2 : (hitBottom + bottom) / 2;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            play.frames(1);
            String now = "screen " + Game.screenManager.state
                    + (Game.screenManager.state == GameState2.PLAY ? ", stage " + Game.renderer.stage + ", lives " + Game.renderer.lives : "")
                    + (Game.adView.getVisibility() == View.VISIBLE ? ", banner ad" : "")
                    + (Game.ad2View.getVisibility() == View.VISIBLE ? ", rectangle ad" : "")
                    + (Game.ad3View.getVisibility() == View.VISIBLE ? ", result banner ad" : "");
            if (!now.equals(shown)) System.out.println(now);
            shown = now;
        }
    }
}
