/*
 * Hosts the game. On create it measures the screen and derives world size and layout values into
 * the static Game fields. It then builds the renderer, sound, screen manager and every entity
 * pool, wires the three banner views, two interstitials and the GL surface, loads saved settings
 * and opens the start screen. Touches are converted from pixels to world coordinates and forwarded
 * to the renderer. Pausing the activity moves a running game into the pause state and writes the
 * sound flag and best score back in the format loadSettings reads.
 */
package com.melrario.SimpleHelicopterCave;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.melrario.TestApp.R;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity {
	GLSurfaceView glView;
	String soundFile = "sound_flag";
	String highScoreFile = "high_score";

	
	/**
	 * Reads the sound flag and best score, each stored as one value followed by a comma. A missing
	 * file or unparsable text falls back to soundOn 1 and bestScore 0; an IOException leaves the
	 * current value alone. Game.renderer must already exist.
	 */
	void loadSettings(){
		try (FileInputStream fi = openFileInput(soundFile)) {
			byte[] bb = new byte[fi.available()];
			fi.read(bb);
			// For a file holding "1," the split gives ["1"]; an empty file gives [""], whose parse
			// fails and falls back to the default.
			String[] myData = new String(bb).split(",");
			try{Game.renderer.soundOn = Integer.parseInt(myData[0]);} catch(NumberFormatException e){Game.renderer.soundOn = 1;}
		} catch (FileNotFoundException e) { Game.renderer.soundOn = 1;
		} catch (IOException e) { }
		
		try (FileInputStream fi = openFileInput(highScoreFile)) {
			byte[] bb = new byte[fi.available()];
			fi.read(bb);
			String[] myData = new String(bb).split(",");
			try{Game.renderer.bestScore = Double.parseDouble(myData[0]);} catch(NumberFormatException e){Game.renderer.bestScore = 0;}
		} catch (FileNotFoundException e) { Game.renderer.bestScore = 0;
		} catch (IOException e) { }
	}
	/**
	 * Each file is overwritten, not appended. A failed write is dropped, and the second file is
	 * still attempted.
	 */
	void saveSettings(){
		try (FileOutputStream fo = openFileOutput(soundFile, Context.MODE_PRIVATE)) {
			fo.write((String.valueOf(Game.renderer.soundOn) + ",").getBytes());
		} catch (IOException e) { }
		try (FileOutputStream fo = openFileOutput(highScoreFile, Context.MODE_PRIVATE)) {
			// String.valueOf on a double writes 12 as "12.0,", which Double.parseDouble reads
			// back; soundOn is written as an int such as "1,".
			fo.write((String.valueOf(Game.renderer.bestScore) + ",").getBytes());
		} catch (IOException e) { }
		
	}
	@Override public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			switch(event.getKeyCode()){
			}
		}
	    return super.dispatchKeyEvent(event);
	}
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before the setContentView call further down, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Volume keys then drive the music stream, which is the stream every SoundManager pool
        // plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
    	Game.startTime = System.currentTimeMillis();
    	
        final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();

        // Older platforms lack Display.getSize, so the NoSuchMethodError branch falls back to
        // getWidth and getHeight.
        try {
        	display.getSize(size);
        }
        catch (NoSuchMethodError ignore) {
        	size.x = display.getWidth();
        	size.y = display.getHeight();
        }
               
        Game.screenWidth = size.x;
        Game.screenHeight = size.y;
        double screenRatio = Game.screenHeight/(double)Game.screenWidth;         
        Game.worldWidth = 0.4;
        // The world is always 0.4 wide, and its height follows the screen's aspect. For 1080 by
        // 1920 pixels the ratio is about 1.778, so worldHeight is about 0.711.
        Game.worldHeight = screenRatio * Game.worldWidth;
        // Below 1.55 gives 5 lanes, 1.55 up to 1.7 gives 6, and 1.7 or more gives 7; scale is 1 in
        // every band. A 1.6 screen gets 6 lanes, and 1.778 gets 7.
        if(screenRatio >= 1.35 && screenRatio < 1.55){ Game.scale = 1; Game.laneCount = 5; }
        else if(screenRatio >= 1.55 && screenRatio < 1.7){ Game.scale = 1; Game.laneCount = 6; }
        else if(screenRatio < 1.35){ Game.scale = 1; Game.laneCount = 5; }
        else { Game.scale = 1; Game.laneCount = 7; }
        // These layout values are set before the renderer and the screen manager are built below.
        // With scale 1, titleY is 0.0912 and buttonY is 0.0342. With worldHeight 0.711, hudY is
        // about 0.3056 and hudTop is about 0.3296.
        Game.unitScale = 0.013200000000000002;
        Game.titleY = Game.unitScale * Game.scale / 1.0 + 0.088 - 0.01;
        Game.marginY = Game.unitScale * Game.scale;
        Game.buttonY = Game.unitScale * Game.scale / 1.0 + 0.021;
        Game.hudTop = Game.worldHeight / 2.0 - 0.05 + 0.024;
        Game.hudY = Game.worldHeight / 2.0 - 0.05;

        Game.renderer = new GameRenderer(this);        
        Game.menuIndex = 0;
        Game.soundManager = new SoundManager(MainActivity.this);
        Game.moreGamesUrl = "http://games.example/from_android_apps/main.html";

        Game.screenManager = new ScreenManager();
        
        Game.levelState = new GameState();
        for(int i=0; i<1; i++)
        Game.stageMarkers[i] = new Helicopter();
        for(int i=0; i<1; i++)
        Game.bestScoreMarkers[i] = new Wall();
        for(int i=0; i<9; i++)
        Game.progressMarkers[i] = new CaveWall();
        Game.player = new Helicopter2();
        for(int i=0; i<10; i++)
        Game.hitBoxes[i] = new ScaledSprite();
        // Projectile.spawn scans exactly 20 slots, so this pool size and that loop must stay
        // equal.
        for(int i=0; i<20; i++)
        Game.projectiles[i] = new Projectile();
        for(int i=0; i<200; i++)
        Game.caveBlocks[i] = new CaveBlock();
        for(int i=0; i<10; i++)
        Game.obstacles[i] = new Obstacle();
        for(int i=0; i<10; i++)
        Game.fallingObstacles[i] = new Obstacle2();
        Game.scroller = new DefaultSprite();
        Game.ground = new DefaultSprite();

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        MobileAds.setAppMuted(true);

        // The layout has to be set before the findViewById calls that follow, or they find no
        // views.
        setContentView(R.layout.main);
        
        Game.adView = findViewById(R.id.adView);
        Game.adView.setAdListener(new BannerAdListener(this));
        Game.ad2View = findViewById(R.id.ad2View);
        Game.ad2View.setAdListener(new SecondBannerAdListener(this));
        Game.ad3View = findViewById(R.id.ad3View);
        Game.ad3View.setAdListener(new ThirdBannerAdListener(this));
        Game.interstitialAd = new InterstitialAd(this);
        Game.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        Game.interstitialAd.setAdListener(new InterstitialAdListener(this));
        Game.secondInterstitialAd = new InterstitialAd(this);
        Game.secondInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        Game.secondInterstitialAd.setAdListener(new SecondInterstitialAdListener(this));
        glView = findViewById(R.id.glSurface);
        // The GL surface draws through a SoundController used as its renderer.
        glView.setRenderer(new SoundController(this));
        // Built here on the main thread, so the Handler posts to the UI thread.
        Game.handler = new Handler();        
        loadSettings();

		Game.screenManager.hideBannerAd();
		Game.screenManager.hideRectangleAd();
		Game.screenManager.hideResultBannerAd();
		Game.screenManager.resetClearScreen();
		Game.screenManager.resetGameOverScreen();
		Game.screenManager.resetMenu();
		Game.screenManager.resetCaveBlocks();
		Game.screenManager.resetScore();
		
        Game.pausedAt = 0;
        Game.renderer.resetGame(0, 2, 0);
        // The game is reset before the cave is generated, the same order that
        // TitleScreen.resetScreen uses.
        CaveBlock.generateCave();
        
        if(Game.renderer.stage == 1){
	        Game.renderer.score = 0;
		}
        Game.screenManager.setState(GameState2.START_GAMEN);
    }
    @Override public void onDestroy() {
    	Game.adView.destroy();
    	Game.ad2View.destroy();
    	Game.ad3View.destroy();
        super.onDestroy();
    }
    @Override public void onPause() {
        super.onPause();
        glView.onPause();
        // Only a game in PLAY is switched to PAUSE; every other state is left as it is.
        switch(Game.screenManager.state){
        	case PLAY: Game.screenManager.setState(GameState2.PAUSE); break;
        }
        // Settings are saved on every pause; onDestroy writes nothing.
        saveSettings();
    }
    @Override protected void onResume() {
        super.onResume();
        // The GL surface has to be paused and resumed together with the activity.
        glView.onResume();
        Game.pausedAt = 0;
    }
	@Override public boolean onTouchEvent(MotionEvent e) {
		// Only pointer 0 is read, so coordinates always come from the first finger.
		for(int i=0; i<1; i++){
			// Convert screen pixels to world coordinates centred on the view
			double ex = e.getX(i); double ey = e.getY(i);
			// The mapping uses viewWidth and viewHeight, not the screen size. With viewWidth 1080,
			// ex 810 gives 0.2 × 270 / 540 = 0.1. A touch at ey 0, the top, gives fy =
			// +worldHeight/2.
			double fx = Game.worldWidth * 0.5 * (ex - Game.viewWidth * 0.5) / (Game.viewWidth * 0.5);
			double fy = Game.worldHeight * (-0.5) * (ey - Game.viewHeight * 0.5) / (Game.viewHeight * 0.5);
    		switch (e.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
				// A second finger going down also counts as a touch, but it is reported at pointer
				// 0's position.
				case MotionEvent.ACTION_POINTER_DOWN: Game.renderer.onTouch(fx, fy); break;
				// Only ACTION_UP, when the last finger lifts, counts as a release; a secondary
				// pointer going up is not handled.
				case MotionEvent.ACTION_UP: Game.renderer.onTouchRelease(fx, fy); break;
				case MotionEvent.ACTION_MOVE: Game.renderer.onTouchMove(fx, fy); break;
	        }
		}
		return true;	
	}
}
