/*
 * Plays the app end to end under Robolectric through Play, one test per feature. Tests tap HitBox
 * centres or touch world points, step frames, and then check the shared Game statics, ad-view
 * visibility, files in private storage and the last frame's draw records. Helpers such as hit,
 * next and passMarker write those statics directly to reach a case in a frame or two instead of
 * playing to it. Most tests make a new Play, which launches a new MainActivity, before anything
 * else.
 */
package com.melrario.SimpleHelicopterCave;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test for each job, through MainActivity as the app joins its parts. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Null until a test, startPlay or gameOver creates it.
     */
    Play play;

    @After public void unfill() {
        // fill is static, so a test that sets it would otherwise change the ads of every later
        // test.
        AdRequest.fill = false;
    }

    @Test public void launchShowsTitleWithCaveAndSettings() throws Exception {
        play = new Play();
        assertEquals(GameState2.START_GAMEN, Game.screenManager.state);
        // A fresh launch has 100 of the 200 pooled blocks live.
        assertEquals(100, liveBlocks());
        assertEquals(1, Game.renderer.soundOn);
        assertEquals(0, Game.renderer.bestScore, 0);
        // Unreadable values: the relaunch below must fall back to sound on and a best of 0 instead
        // of failing.
        write("sound_flag", "on,");
        write("high_score", "far,");
        play = new Play();
        assertEquals(1, Game.renderer.soundOn);
        assertEquals(0, Game.renderer.bestScore, 0);
    }

    @Test public void moreGamesOpensTheStoredUrl() {
        play = new Play();
        play.tap(Game.renderer.startScreen.moreGamesButton);
        // Robolectric records the intent the tap started instead of opening a browser.
        Intent intent = shadowOf(play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Game.moreGamesUrl, intent.getDataString());
    }

    @Test public void startWaitsForATapInTheLowerHalf() {
        play = new Play();
        play.tap(Game.renderer.startScreen.startButton);
        assertEquals(GameState2.TAP_TO_START, Game.screenManager.state);
        assertEquals(2, Game.renderer.lives);
        // A touch above the centre line, at y 0.1, does not start the run; one at y -0.1, below
        // it, does.
        play.touch(MotionEvent.ACTION_DOWN, 0, 0.1);
        assertEquals(GameState2.TAP_TO_START, Game.screenManager.state);
        play.touch(MotionEvent.ACTION_DOWN, 0, -0.1);
        assertEquals(GameState2.PLAY, Game.screenManager.state);
    }

    @Test public void holdingClimbsAndTheCaveScrolls() {
        startPlay();
        play.touch(MotionEvent.ACTION_DOWN, -0.1, -0.2);
        // Moving the held finger into the upper half still counts as thrust.
        play.touch(MotionEvent.ACTION_MOVE, -0.05, 0.1);
        double y = Game.player.y;
        play.frames(10);
        assertTrue(Game.player.y > y);
        play.touch(MotionEvent.ACTION_UP, -0.05, 0.1);
        y = Game.player.y;
        play.frames(30);
        assertTrue(Game.player.y < y);
        double score = Game.renderer.score;
        play.frames(1);
        // Distance grows by one frame of travel, velocityX / 60 per frame; for example, 0.2 at a
        // velocityX of 12.
        assertEquals(Game.player.velocityX / 60, Game.renderer.score - score, 1e-9);
        play.frames(60);
        double ahead = -100;
        for (CaveBlock block : Game.caveBlocks) {
            if (block.kind != 1) continue;
            // Blocks more than 12 units behind, plus one frame of travel, must have been freed.
            assertTrue(Game.player.x - block.x <= 12 + Game.player.velocityX / 60);
            ahead = Math.max(ahead, block.x);
        }
        // The live cave must also reach more than 20 units ahead.
        assertTrue(ahead > Game.player.x + 20);
    }

    @Test public void aHitCostsALifeThenBlinksSafelyAndTheLastEndsTheRun() throws Exception {
        startPlay();
        Game.renderer.score = 500;
        // The first hit, at score 500, takes a life: 2 becomes 1.
        hit(Game.caveBlocks[199]);
        assertEquals(1, Game.renderer.lives);
        boolean shown = false, hidden = false;
        for (int i = 0; i < 30; i++) {
            // clearFrame empties the cave, so only the block that hit puts there can touch the
            // helicopter.
            clearFrame();
            hit(Game.caveBlocks[199]);
            boolean drawn = play.gl.drawnTextures.contains(Game.textureIds[0]);
            shown |= drawn;
            hidden |= !drawn;
        }
        // The helicopter texture is drawn in some of these frames and not in others, and the
        // repeated hits cost no life.
        assertTrue(shown && hidden);
        assertEquals(1, Game.renderer.lives);
        for (int i = 0; i < 100; i++) clearFrame();
        // One hundred more frames end the blinking, and crashed is back to 0.
        assertEquals(0, Game.player.crashed);
        hit(Game.obstacles[0]);
        assertEquals(0, Game.renderer.lives);
        // The hazard that took the last life is freed.
        assertEquals(0, Game.obstacles[0].kind);
        for (int i = 0; i < 130; i++) clearFrame();
        hit(Game.fallingObstacles[0]);
        // With no life left, a falling obstacle ends the run.
        assertEquals(GameState2.GAME_OVER, Game.screenManager.state);
        assertTrue(Game.renderer.bestScore >= 500);
        assertEquals(1, Game.renderer.newBest);
        // The best score is saved as its double text followed by a comma.
        assertEquals(String.valueOf(Game.renderer.bestScore) + ",", read("high_score"));
    }

    @Test public void pauseResumeSoundAndMainMenu() throws Exception {
        startPlay();
        play.tap(Game.renderer.playScreen.pauseButton);
        assertEquals(GameState2.PAUSE, Game.screenManager.state);
        MainMenuScreen pause = Game.renderer.pauseScreen;
        play.tap(pause.soundButton);
        assertEquals(0, Game.renderer.soundOn);
        // A down touch alone on Resume is enough to leave the pause.
        play.touch(MotionEvent.ACTION_DOWN, pause.resumeButton.centerX, pause.resumeButton.centerY);
        assertEquals(GameState2.PLAY, Game.screenManager.state);
        double y = Game.player.y;
        play.frames(10);
        assertTrue(Game.player.y > y);
        // controller.pause runs the activity's onPause, which pauses the game and saves the sound
        // flag.
        play.controller.pause();
        assertEquals(GameState2.PAUSE, Game.screenManager.state);
        assertEquals("0,", read("sound_flag"));
        play.controller.resume();
        play.tap(pause.soundButton);
        assertEquals(1, Game.renderer.soundOn);
        play.tap(pause.mainMenuButton);
        assertEquals(GameState2.START_GAMEN, Game.screenManager.state);
    }

    @Test public void gameOverOffersAdThenRestartMainMenuOrResume() {
        MenuScreen menu = gameOver();
        next(menu);
        // Without fill, the first timed phase is the rectangle ad with no close button yet.
        assertEquals(MenuScreen.Phase.RECTANGLE_AD_SHOW_WITH_NO_CLOSE_BUTTON, menu.phase);
        assertEquals(View.VISIBLE, Game.ad2View.getVisibility());
        // The next phase offers the close button.
        next(menu);
        play.tap(menu.closeButton);
        assertEquals(View.GONE, Game.ad2View.getVisibility());
        next(menu);
        assertEquals(View.VISIBLE, Game.adView.getVisibility());
        next(menu);
        assertEquals(MenuScreen.Phase.CONFIRM_REWARD_INTERSTITIAL_AD_SHOW, menu.phase);
        play.tap(menu.noButton);
        assertEquals(MenuScreen.Phase.SHOW_MENU, menu.phase);
        play.tap(menu.restartButton);
        assertEquals(GameState2.TAP_TO_START, Game.screenManager.state);
        assertEquals(View.GONE, Game.adView.getVisibility());
        // Restart begins a fresh run with score 0 and 2 lives, waiting for the tap.
        assertEquals(0, Game.renderer.score, 0);
        assertEquals(2, Game.renderer.lives);

        toOffer(gameOver());
        play.tap(menu.noButton);
        play.tap(menu.mainMenuButton);
        assertEquals(GameState2.START_GAMEN, Game.screenManager.state);

        toOffer(gameOver());
        // The score is set after the game-over so the resume's deduction can be measured: 250
        // resumes as 150, and 60 below resumes as 0.
        Game.renderer.score = 250;
        play.tap(menu.yesButton);
        next(menu);
        play.tap(menu.resumeButton);
        assertEquals(GameState2.TAP_TO_START, Game.screenManager.state);
        assertEquals(150, Game.renderer.score, 0);
        assertEquals(0, Game.renderer.lives);
        // The resumed run keeps its 0 lives and starts with crashed set, as after a hit.
        assertEquals(1, Game.player.crashed);

        AdRequest.fill = true;
        gameOver();
        Game.renderer.score = 60;
        next(menu);
        // With fill set, an interstitial phase replaces the rectangle ad.
        assertEquals(MenuScreen.Phase.INTERSTITIAL_SHOW_START, menu.phase);
        next(menu);
        play.tap(menu.yesButton);
        next(menu);
        play.tap(menu.resumeButton);
        assertEquals(0, Game.renderer.score, 0);
    }

    @Test public void stagesLoadTheirRowAndTheLastOneClears() throws Exception {
        startPlay();
        passMarker();
        // Passing a marker moves to stage 1 and loads that stage's levelTable row: column 10 into
        // blockInterval and column 30 into targetSpeed.
        assertEquals(1, Game.renderer.stage);
        int[] row = Game.levelTable[Game.renderer.levelToIndex(1)];
        assertEquals(row[10], Game.levelState.blockInterval);
        assertEquals(row[30], Game.player.targetSpeed, 0);
        // Jumping to stage 19 makes the next marker the last one.
        Game.renderer.stage = 19;
        passMarker();
        assertEquals(GameState2.CLEAR, Game.screenManager.state);
        // No crash was counted, so the clear is perfect; the second run below sets crashCount to 1
        // and loses it.
        assertEquals(1, Game.renderer.perfect);
        // After this short run the clear saves a best of 10000.0, while the 12000 run below keeps
        // 12000.
        assertEquals("10000.0,", read("high_score"));
        ResultScreen clear = Game.renderer.clearScreen;
        next(clear);
        next(clear);
        // Two timed phases lead to the menu, which shows the result banner.
        assertEquals(ResultScreen.Phase.SHOW_MENU, clear.state);
        assertEquals(View.VISIBLE, Game.ad3View.getVisibility());
        play.tap(clear.mainMenuText);
        assertEquals(GameState2.START_GAMEN, Game.screenManager.state);
        assertEquals(View.GONE, Game.ad3View.getVisibility());

        startPlay();
        Game.renderer.crashCount = 1;
        Game.renderer.score = 12000;
        Game.renderer.stage = 19;
        passMarker();
        assertEquals(0, Game.renderer.perfect);
        assertEquals(12000, Game.renderer.bestScore, 1);
    }

    @Test public void savedSettingsAreReadOnTheNextLaunch() {
        play = new Play();
        Game.renderer.toggleSound();
        Game.renderer.bestScore = 321.5;
        // pause runs onPause, which writes both settings files that the next launch reads.
        play.controller.pause();
        play = new Play();
        assertEquals(0, Game.renderer.soundOn);
        assertEquals(321.5, Game.renderer.bestScore, 0);
    }

    @Test public void everySceneDrawsItsSpritesAndTheHudItsDigits() {
        play = new Play();
        play.frames(1);
        assertDrawn(0, Meshes.frame20000TexCoords);
        assertDrawn(51, Meshes.appNameTextTexCoords);
        assertDrawn(50, Meshes.startTexCoords);
        assertDrawn(53, Meshes.moreGames1000TexCoords);
        play.tap(Game.renderer.startScreen.startButton);
        play.frames(1);
        assertDrawn(52, Meshes.tapAndHoldToRiseTextTexCoords);
        play.touch(MotionEvent.ACTION_DOWN, 0, -0.1);
        play.frames(5);
        Game.renderer.score = 40721;
        Game.renderer.bestScore = 98;
        // A live hazard 5 units ahead, so its sprite is drawn.
        Game.obstacles[0].kind = 1;
        Game.obstacles[0].x = Game.player.x + 5;
        play.frames(1);
        assertDrawn(51, Meshes.pauseButtonTexCoords);
        assertDrawn(52, Meshes.distanceTextTexCoords);
        assertDrawn(52, Meshes.bestTextTexCoords);
        assertDrawn(1, Meshes.frame20001TexCoords);
        assertDrawn(1, Meshes.frame20003TexCoords);
        assertDrawn(1, Meshes.frame20004TexCoords);
        // Score 40721, then best 98: each number fills five digit slots, so best is padded to
        // 0,0,0,9,8.
        float[][] digits = {Meshes.digit4TexCoords, Meshes.digit0TexCoords, Meshes.digit7TexCoords, Meshes.digit2TexCoords, Meshes.digit1TexCoords,
                Meshes.digit0TexCoords, Meshes.digit0TexCoords, Meshes.digit0TexCoords, Meshes.digit9TexCoords, Meshes.digit8TexCoords};
        int at = 0;
        // Looks for the ten digits in draw order, skipping other draws, so order matters but gaps
        // do not.
        for (int i = 0; i < play.gl.drawnTextures.size() && at < 10; i++) {
            if (play.gl.drawnTextures.get(i) == Game.textureIds[89] && Arrays.equals(digits[at], play.gl.drawnTexCoords.get(i))) at++;
        }
        assertEquals(10, at);
        play.tap(Game.renderer.playScreen.pauseButton);
        play.frames(1);
        assertDrawn(51, Meshes.soundOnTexCoords);
        assertDrawn(50, Meshes.resumeTexCoords);
        assertDrawn(50, Meshes.defaultTexCoords);
        play.tap(Game.renderer.pauseScreen.resumeButton);
        MenuScreen menu = gameOver();
        next(menu);
        next(menu);
        assertDrawn(50, Meshes.closeButtonTexCoords);
        play.tap(menu.closeButton);
        next(menu);
        next(menu);
        assertDrawn(52, Meshes.confirmAdShowTextTexCoords);
        assertDrawn(50, Meshes.yesButtonTexCoords);
        assertDrawn(50, Meshes.noButtonTexCoords);
        play.tap(menu.noButton);
        play.frames(1);
        assertDrawn(52, Meshes.tellHighScoreTextTexCoords);
        assertDrawn(50, Meshes.restartTexCoords);
        play.tap(menu.mainMenuButton);
        startPlay();
        // Stage 19, so one marker reaches the clear screen.
        Game.renderer.stage = 19;
        passMarker();
        next(Game.renderer.clearScreen);
        assertDrawn(52, Meshes.tellClearTextTexCoords);
        next(Game.renderer.clearScreen);
        assertDrawn(52, Meshes.tellPerfectTextTexCoords);
    }

    /**
     * Searches only the last frame's records, since Play.frames clears them before each frame.
     */
    void assertDrawn(int slot, float[] texCoords) {
        for (int i = 0; i < play.gl.drawnTextures.size(); i++) {
            if (play.gl.drawnTextures.get(i) == Game.textureIds[slot] && Arrays.equals(texCoords, play.gl.drawnTexCoords.get(i))) return;
        }
        fail("nothing drawn from slot " + slot + " with " + Arrays.toString(texCoords));
    }

    /** Starts a run from the title, launching the app first if need be, with thrust let go. */
    void startPlay() {
        if (play == null) play = new Play();
        play.tap(Game.renderer.startScreen.startButton);
        play.touch(MotionEvent.ACTION_DOWN, 0, -0.1);
        play.touch(MotionEvent.ACTION_UP, 0, -0.1);
    }

    /** Ends a run with a hit while no life is left, and returns the game-over screen. */
    MenuScreen gameOver() {
        // Launches the app and starts a run when none exists or the title is showing; after a
        // restart, the down and up below start play from TAP_TO_START.
        if (play == null || Game.screenManager.state == GameState2.START_GAMEN) startPlay();
        play.touch(MotionEvent.ACTION_DOWN, 0, -0.1);
        play.touch(MotionEvent.ACTION_UP, 0, -0.1);
        // No lives left, and crashed set to 0 so the hit is not absorbed by blinking.
        Game.renderer.lives = 0;
        Game.player.crashed = 0;
        hit(Game.caveBlocks[199]);
        assertEquals(GameState2.GAME_OVER, Game.screenManager.state);
        return Game.renderer.gameOverScreen;
    }

    /** From the start of the game-over screen through the rectangle ad to the Yes/No offer. */
    void toOffer(MenuScreen menu) {
        next(menu);
        next(menu);
        play.tap(menu.closeButton);
        next(menu);
        next(menu);
    }

    /** Lets the screen's timed phase run out, then draws the next phase. */
    void next(ElapsedTimer screen) {
        screen.startTime = 0;
        play.frames(2);
    }

    /** Puts a block, hazard or falling obstacle on the helicopter and draws the frame that meets it. */
    void hit(Entity thing) {
        thing.kind = 1;
        // One frame of travel ahead, where the helicopter will be when the frame is drawn.
        thing.x = Game.player.x + Game.player.velocityX / 60;
        thing.y = Game.player.y;
        // Unit size whatever the pooled object had before, so the overlap does not depend on it.
        thing.width = 1;
        thing.height = 1;
        play.frames(1);
    }

    /** A frame with the cave taken away, so that nothing but what a test puts there can be hit. */
    void clearFrame() {
        Game.screenManager.resetCaveBlocks();
        play.frames(1);
    }

    void passMarker() {
        // One player width past the first marker, so a single frame counts it as passed.
        Game.player.x = Game.stageMarkers[0].x + Game.player.width;
        play.frames(1);
    }

    int liveBlocks() {
        int n = 0;
        // Adding kind counts the live blocks as long as kinds are only 0 or 1.
        for (CaveBlock block : Game.caveBlocks) n += block.kind;
        return n;
    }

    void write(String file, String text) throws Exception {
        // MODE_PRIVATE replaces the file's contents.
        try (FileOutputStream out = play.activity.openFileOutput(file, Context.MODE_PRIVATE)) {
            out.write(text.getBytes());
        }
    }

    String read(String file) throws Exception {
        try (FileInputStream in = play.activity.openFileInput(file)) {
            // The bytes are decoded with the platform's default charset.
            return new String(in.readAllBytes());
        }
    }
}
