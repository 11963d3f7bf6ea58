/*
 * Runs a side-scrolling cave stage and draws it. draw is called with a GL10 context; it fixes
 * deltaTime at 1/60, runs update when Game.pendingUpdate is 1, renders the world with the camera
 * following the player, then draws the current screen's 2D layer. Touch, drag and release events
 * go to the screen object that matches Game.screenManager.state. restart zeroes the run counters
 * and calls resetGame, which clears the entity pools and hitboxes and then calls loadStage to copy
 * one levelTable row into Game.levelState and place the stage, best-score and progress markers.
 * update steps the pools, spawns projectiles, cave columns and falling obstacles, eases the
 * player's speed and moves on to the next stage when the player passes stageMarkers[0].
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps the run's counters, spawn timers and the six screen objects, and reads or writes the
 * static pools and player on Game every frame.
 */
public class GameRenderer {
	/**
	 * Distance score: grows by deltaTime times player.velocityX in each PLAY frame and is capped
	 * at 9999999; drawScore shows its integer part.
	 */
	double score;
	/**
	 * Starts at 1.0, but resetGame sets it to 0.8 before it is used, so the 0.8 / speedScale
	 * factors there come out as exactly 1.
	 */
	double speedScale = 1.0;
	/**
	 * Used as the best-score marker's x and as the number drawBestScore shows; drawBestScoreMarker
	 * draws nothing while it is below 10.
	 */
	double bestScore;
	int bestTileCount;
	/**
	 * Set to 1 or 0 by update when the last stage is cleared.
	 */
	int perfect;
	int crashCount;
	/**
	 * resetGame sets these four to 0, 5, 10 and 0.
	 */
	int coinCount;
	int balloonCount;
	int bombCount;
	int newBest;
	/**
	 * Seconds since the last projectile spawn, compared with projectileInterval in update.
	 */
	double projectileTimer;
	double projectileInterval;
	/**
	 * Set to -15 by resetGame.
	 */
	double startY;
	double moveTimer;
	double moveInterval;
	double cloudTimer;
	double cloudInterval;
	/**
	 * World x where the next cave column spawns; update keeps it within 22 units ahead of the
	 * player and adds 1.08 per column.
	 */
	double nextColumnX;
	double missileTimer;
	double missileInterval;
	double fallingObstacleTimer;
	double fallingObstacleInterval;
	/**
	 * Zeroed on every loadStage.
	 */
	int blockColumns;
	/**
	 * Flipped between 0 and 1 by toggleSound.
	 */
	int soundOn;
	/**
	 * loadStage copies levelState.obstacleInterval here and zeroes obstacleColumns.
	 */
	int obstacleInterval;
	int obstacleColumns;
	int ceilingHeight;
	/**
	 * One screen object per GameState2 value, used by onTouch and draw: playScreen (a
	 * PauseOverlay) handles PLAY, and pauseScreen (a MainMenuScreen) handles PAUSE.
	 */
	public TitleScreen startScreen;
	public InstructionScreen tapToStartScreen;
	public ResultScreen clearScreen;
	public MenuScreen gameOverScreen;
	public PauseOverlay playScreen;
	public MainMenuScreen pauseScreen;
	/**
	 * How many filled icons drawLives shows; restart sets it to 2. It is separate from
	 * levelState.lives.
	 */
	int lives;
	int scoreIndex;
	/**
	 * Current stage, 0 to 19; update advances it each time the player passes stageMarkers[0].
	 */
	int stage;
	/**
	 * Highest stage reached; update raises it but never above 19.
	 */
	int maxStage;
	private Context context;
	/**
	 * HUD labels; drawScore and drawBestScore place their digits relative to these labels'
	 * centres.
	 */
	TexturedSprite distanceLabel;
	TexturedSprite bestLabel;
	/**
	 * Ten icon slots, the upper limit of the drawLives loop.
	 */
	TexturedSprite[] lifeIcons = new TexturedSprite[10];
	/**
	 * Builds every screen and HUD sprite up front with the given context, which saveSettings later
	 * casts to MainActivity.
	 */
	GameRenderer(Context ctx) {
	    context = ctx;
	    startScreen       = new TitleScreen(ctx);
	    tapToStartScreen  = new InstructionScreen(ctx);
	    clearScreen       = new ResultScreen(ctx);
	    gameOverScreen    = new MenuScreen(ctx);
	    playScreen        = new PauseOverlay(ctx);
	    pauseScreen       = new MainMenuScreen(ctx);

	    // ---------------------------------
	    // テキスト（Score）
	    // ---------------------------------
	    distanceLabel = new TexturedSprite(
	            0.04, Game.hudTop, -0.2,
	            0.165, 0.03, MeshBinder.UiElement.DISTANCE_TEXT
	    );
	    

	    // ---------------------------------
	    // テキスト（BEST SCORE）
	    // ---------------------------------
	    bestLabel = new TexturedSprite(
	            0.04, Game.hudY, -0.2,
	            0.165, 0.03, MeshBinder.UiElement.BEST_TEXT
	    );

	    // ---------------------------------
	    // 残機表示
	    // ---------------------------------
	    for(int i=0;i<10;i++) {
	    	// Icon i sits at x = -0.18 + i*0.02, so icon 0 is at -0.18 and icon 9 at 0.0, all on
	    	// row Game.hudY.
	    	lifeIcons[i] = new TexturedSprite(
		            -0.18+i*0.02, Game.hudY, -0.2,
		            0.017, 0.017, MeshBinder.UiElement.SOUND_OFF
		    );
	    }

	}

	    
	    /**
	     * Maps a stage number to a row of Game.levelTable. The rows are not in stage order, and 0
	     * or any number outside 1 to 39 falls to row 0. A new stage needs a case here and a
	     * matching table row.
	     */
	    int levelToIndex(int level)
	    {
	        switch(level)
	        {
	        case 1:  return 1;
	        case 2:  return 7;
	        case 3:  return 9;
	        case 4:  return 10;
	        case 5:  return 8;
	        case 6:  return 3;
	        case 7:  return 6;
	        case 8:  return 14;
	        case 9:  return 15;
	        case 10: return 16;
	        case 11: return 19;
	        case 12: return 20;
	        case 13: return 21;
	        case 14: return 22;
	        case 15: return 23;
	        case 16: return 27;
	        case 17: return 28;
	        case 18: return 29;
	        case 19: return 11;
	        case 20: return 2;
	        case 21: return 5;
	        case 22: return 17;
	        case 23: return 18;
	        case 24: return 13;
	        case 25: return 26;
	        case 26: return 30;
	        case 27: return 31;
	        case 28: return 32;
	        case 29: return 33;
	        case 30: return 34;
	        case 31: return 35;
	        case 32: return 36;
	        case 33: return 37;
	        case 34: return 38;
	        case 35: return 39;
	        case 36: return 12;
	        case 37: return 4;
	        case 38: return 24;
	        case 39: return 25;
	        // Stage 0, where restart begins, shares row 0 with every unmapped number, including
	        // negative ones.
	        case 0:
	        default: return 0;
	        }
	    }


	/**
	 * Does nothing outside PLAY, so timers, score and entities freeze on every other screen. The
	 * order matters: pools step first, the scroller follows the player, cave columns spawn, and
	 * player.update runs before the marker checks read the new player.x.
	 */
	public void update() {
		if (Game.screenManager.state == GameState2.PLAY) {   // プレイ中のみ

			// Elapsed time stops growing once it passes 3600; at 1/60 per frame that takes 216000
			// frames.
			if (Game.elapsed <= 3600)Game.elapsed += Game.deltaTime;

			// スコア更新
			score += Game.deltaTime*Game.player.velocityX;
			// The cast truncates before the comparison. At velocityX 17 and 1/60 s per frame,
			// score rises by about 0.283 per frame.
			if ((int)score > 9999999) score = 9999999;

			// 弾の動作計算
			for (int i = 0; i < 20; i++) {
				// Only slots with kind 1 are live; the bound of 20 matches the projectile loops in
				// resetGame and drawProjectiles.
				if (Game.projectiles[i].kind == 1) {
					Game.projectiles[i].step();
				}
			}

			// 弾の発生
			projectileTimer += Game.deltaTime;
			// The timer resets to 0 instead of subtracting the interval, so leftover time is
			// dropped. With deltaTime 1/60, projectileInterval is 4/60 + 0.01 ≈ 0.0767. The timer first
			// exceeds that on the 5th frame (≈0.0833), so one projectile spawns every 5 frames.
			if (projectileTimer > projectileInterval) {
				projectileTimer = 0;
				// Spawn point is behind the player in x, 0.9 of its width back, and 0.05 of its
				// height above its centre.
				Projectile.spawn(Game.player.x - Game.player.width * 0.9, Game.player.y + Game.player.height * 0.05);
			}

			// 壁の更新
			for (int i = 0; i < 200; i++) {
				// Same 200-slot bound as the clear loop in resetGame and the loop in
				// drawCaveBlocks.
				if (Game.caveBlocks[i].kind == 1) {
					Game.caveBlocks[i].update();
				}
			}

			for (int i = 0; i < 10; i++) {
				// Obstacles and falling obstacles each use ten slots, matching resetGame and their
				// draw methods.
				if (Game.obstacles[i].kind == 1) {
					Game.obstacles[i].advance();
				}
			}

			for (int i = 0; i < 10; i++) {
				if (Game.fallingObstacles[i].kind == 1) {
					Game.fallingObstacles[i].update();
				}
			}
			// An Obstacle2 spawns only when the row's column 60 is 1. It comes roughly every 3
			// seconds, since resetGame sets fallingObstacleInterval to 3.0.
			if (Game.levelState.fallingObstaclesOn == 1) {

				// The timer only runs while the row enables falling obstacles, so it resumes from
				// its old value when a later stage turns them back on.
				fallingObstacleTimer += Game.deltaTime;
				if (fallingObstacleTimer > fallingObstacleInterval) {
					fallingObstacleTimer = 0;
					Obstacle2.spawn();
				}

			}
			

			// スクロール更新
			Game.scroller.x = Game.player.x;
			// Background and ground take the player's x each frame, so drawBackground's quad stays
			// centred under the camera that draw moves with player.x.
			Game.ground.x = Game.player.x;

			// ヘリコプター動作
			// 最大上昇速度内でヘリコプター上昇/下降
			if (Math.abs(Game.player.velocityX - Game.player.targetSpeed) < 0.6) {
				// Within 0.6 of targetSpeed the speed snaps to it exactly. Example: heading from
				// 10 toward 17, twelve steps reach 16.0, still 1.0 off; the thirteenth reaches
				// 16.5, which is within 0.6, so the next frame sets 17.
				Game.player.velocityX = Game.player.targetSpeed;
			} else {
				// Otherwise the speed changes by 0.5 only once moveTimer passes moveInterval (0.5
				// s after resetGame), about every 31 frames at 1/60, since the timer restarts at
				// 0.
				moveTimer += Game.deltaTime;
				if (moveTimer > moveInterval) {
					moveTimer = 0;
					if (Game.player.velocityX < Game.player.targetSpeed) {
						Game.player.velocityX += 0.5;
					} else {
						Game.player.velocityX -= 0.5;
					}
				}
			}

			// 壁生成
			if (nextColumnX - Game.player.x < 22) {
				// One column at most per frame. At speed 17 the player moves about 0.28 per frame,
				// less than the 1.08 spacing, so the 22-unit lead holds.
				CaveBlock.spawnCaveColumn(nextColumnX);
				nextColumnX += 1.08;
			}

			// 本体位置計算
			Game.player.update();

			// Hides the best-score marker once the player is 0.7 of its width past it.
			if (Game.player.x > Game.bestScoreMarkers[0].x + Game.player.width * 0.7) {
				if ( Game.bestScoreMarkers[0].kind ==1)
					Game.bestScoreMarkers[0].kind =0;
			}

			// Passing the end marker by 0.7 of the player width ends the stage. Stages 0 to 18
			// load the next one without resetting the player; passing it on stage 19 finishes the
			// run and switches to CLEAR.
			if (Game.player.x > Game.stageMarkers[0].x + Game.player.width * 0.7) {
				// Example: on stage 4 with maxStage 3, stage + 1 = 5 passes both tests and
				// maxStage becomes 5.
				if (stage + 1 <= 19 && stage + 1 >= maxStage) {
					maxStage = stage + 1;
				}
				if (stage + 1 <= 19) {
					stage++;
					// selectedLevel 0 and a non-zero stage mean loadStage never sets velocityX
					// here, so the speed change is eased by the step logic above; loadStage also
					// moves the end marker 500 ahead.
					loadStage(stage, 0);
				} else {
					// Called before bestScore and score may be set to 10000 below.
					Game.player.saveHighScore();
					// crashCount counts the crashes since restart(). With none, clearing sets bestScore
					// and score to 10000 and perfect to 1; otherwise perfect becomes 0.
					if(crashCount==0){
						bestScore = 10000.0;
						score = bestScore;
						perfect = 1;
					}else{
						perfect = 0;
					}

					// Runs after perfect, bestScore and score are updated for the clear.
					saveSettings();
					// Once the state leaves PLAY, later update calls return at once.
					Game.screenManager.setState(GameState2.CLEAR);
				}
			}
			
		}
	}

	/**
	 * Passes a touch in world coordinates to the screen for the current state; any other state
	 * ignores it.
	 */
	public void onTouch(double worldX, double worldY) {

	    switch (Game.screenManager.state) {
	       case START_GAMEN:
	            startScreen.onTouch(worldX, worldY);
	            break;
	        case TAP_TO_START:
	            tapToStartScreen.onTouch(worldX, worldY);
	            break;
	        case PLAY:
	            playScreen.onTouch(worldX, worldY);
	            break;
	        case CLEAR:
	            clearScreen.onTouch(worldX, worldY);
	            break;
	        case GAME_OVER:
	            gameOverScreen.onTouch(worldX, worldY);
	            break;
	        case PAUSE:
	            pauseScreen.onTouch(worldX, worldY);
	            break;
	        default:
	            break;
	    }
	}

	/**
	 * Copies one table row into levelState. The columns read run up to 63, so every row needs at
	 * least 64 entries. This reads player.x, player.velocityX, scroller.y and defaultSpeed, so
	 * those must already be set.
	 */
	void loadStage(int targetLevel, int selectedLevel)
	{
		  // Any stage number above 39 lands on row 0 here.
		  int index = levelToIndex(targetLevel);

		    Game.levelState.blockInterval     = Game.levelTable[index][10];
		    Game.levelState.blockSpeed     = Game.levelTable[index][11];
		    Game.levelState.blockHeightRange= Game.levelTable[index][12];

		    blockColumns = 0;

		    Game.levelState.blocksMove   = Game.levelTable[index][13];
		    Game.levelState.highScore    = Game.levelTable[index][0];
		    Game.levelState.shotSpeed    = Game.levelTable[index][1];
		    Game.levelState.caveIndex    = Game.levelTable[index][2];
		    Game.levelState.missileSpeed    = Game.levelTable[index][3];

		    Game.levelState.playerX      = Game.levelTable[index][20];
		    Game.levelState.targetSpeed      = Game.levelTable[index][30];

		    Game.levelState.wallCount       = Game.levelTable[index][40];
		    Game.levelState.obstaclesOn = Game.levelTable[index][50];
		    Game.levelState.velocity        = Game.levelTable[index][51];

		    Game.levelState.obstacleInterval = Game.levelTable[index][52];
		    Game.levelState.scrollOffset  = Game.levelTable[index][53];

		    Game.levelState.fallingObstaclesOn       = Game.levelTable[index][60];
		    Game.levelState.fallingObstacleChance      = Game.levelTable[index][61];
		    Game.levelState.laneCount = Game.levelTable[index][62];

		    // This sets levelState.lives, not the lives field that drawLives reads.
		    Game.levelState.lives       = Game.levelTable[index][63];

		    obstacleColumns = 0;

		    obstacleInterval = Game.levelState.obstacleInterval;

		    // -----------------------------
		    // プレイヤー初期速度
		    // -----------------------------
		    if (Game.levelState.targetSpeed < 0)
		    {
		        // A negative table speed means the player's default speed (17 after resetGame).
		        // velocityX is set only on level 0 or when selectedLevel is 1; otherwise update
		        // eases toward the new target.
		        Game.player.targetSpeed = Game.player.defaultSpeed;

		        if( targetLevel==0 || selectedLevel==1 )
		        	Game.player.velocityX = Game.player.defaultSpeed;
		    }
		    else
		    {
		        // A non-negative table speed only raises the target: if velocityX is already at or
		        // above it, targetSpeed keeps its old value.
		        if( Game.player.velocityX < Game.levelState.targetSpeed )
		        	Game.player.targetSpeed = Game.levelState.targetSpeed;
		    }

		    // -----------------------------
		    // ヘリコプター配置
		    // -----------------------------
		    for (int i = 0; i < 1; i++)
		    {
		        // Stage 0 places the end marker 425 ahead, later stages 500. With player.x at -5
		        // after resetGame, stage 0's marker is at 420.
		        if (targetLevel == 0)
		        	Game.stageMarkers[i].x = Game.player.x + 425;
		        else
		        	Game.stageMarkers[i].x = Game.player.x + 500;

		        // The loop runs once with i = 0, so this adds nothing.
		        Game.stageMarkers[i].x = Game.stageMarkers[i].x + i * 500;
		        Game.stageMarkers[i].y = Game.scroller.y;
		        Game.stageMarkers[i].z = -0.015;

		        // The marker's velocity is the stage target speed, even when that is negative in
		        // the table.
		        Game.stageMarkers[i].velocityX = Game.levelState.targetSpeed;
		        Game.stageMarkers[i].velocityY = 0.0;
		        Game.stageMarkers[i].velocityZ = 0.0;

		        Game.stageMarkers[i].kind = 1;      // alive
		    }

		    // -----------------------------
		    // 警告初期化
		    // -----------------------------
		    placeBestScoreMarker();

		    // -----------------------------
		    // 壁配置
		    // -----------------------------
		    for (int i = 0; i < 9; i++)
		    {
		        // Nine progress markers, 1000 apart, from x 1000 to 9000.
		        Game.progressMarkers[i].x = (i + 1) * 1000.0;
		        // Progress markers sit at the scroller's height, behind the world at z -3.
		        Game.progressMarkers[i].y = Game.scroller.y;
		        Game.progressMarkers[i].z = -3.0;
		        Game.progressMarkers[i].velocityX = Game.levelState.targetSpeed;
		        Game.progressMarkers[i].velocityY = 0.0;
		        Game.progressMarkers[i].velocityZ = 0.0;
		        Game.progressMarkers[i].kind = 1;
		    }

		    // -----------------------------
		    // プレイヤー射撃設定
		    // -----------------------------
		    Game.shotLimit = 15;
		    // Shot and missile speeds come from columns 1 and 3 of the row; the limits of 15 and
		    // 12 are the same on every stage.
		    Game.shotSpeed = Game.levelState.shotSpeed;
		    Game.missileLimit = 12;
		    Game.missileSpeed = Game.levelState.missileSpeed;
	}

	/**
	 * Resets the player, timers and pools for a new run, then loads targetLevel. selectedLevel
	 * only chooses the scroller height here. resetMode goes to loadStage as its selectedLevel, so
	 * 1 also sets velocityX to the default speed when the row's speed is negative.
	 */
	void resetGame(int targetLevel, int selectedLevel, int resetMode) {
		Game.player.visible = 1;
		Game.player.blinkTimer = 0.0;
		Game.player.blinkPeriod = 0.2;
		Game.player.crashed = 0;
		Game.player.crashTimer = 0.0;
		Game.player.crashDuration = 2.0;
		// Each spawner timer restarts at 0 with a 3-second interval.
		cloudTimer = 0;
		cloudInterval = 3.0;
		missileTimer = 0;
		missileInterval = 3.0;
		fallingObstacleTimer = 0;
		fallingObstacleInterval = 3.0;
		moveTimer = 0;
		moveInterval = 0.5;
		coinCount = 0;
		balloonCount = 5;
		bombCount = 10;
		newBest = 0;
		// The first cave column goes at x 0, five units ahead of the player's start at -5.
		nextColumnX = 0;

		startY = -15.0;
		// Reads Game.deltaTime when this runs; draw sets it to 1/60 each frame before any update.
		projectileInterval = Game.deltaTime * 4 + 0.01;

		projectileTimer = 0;
		Game.player.riseAccel = 110;
		Game.player.fallAccel = -110;
		// Must be set before loadStage, which can copy it into targetSpeed and velocityX.
		Game.player.defaultSpeed = 17;

		speedScale = 0.8;

		for(int i=0;i<200;i++){
			Game.caveBlocks[i].kind = 0;
		}

		Game.scroller.x = 0;
		// With speedScale 0.8, both branches give baseScrollY times exactly 1.
		Game.scroller.y = (selectedLevel == 2) ? Game.baseScrollY : Game.baseScrollY * (0.8 / speedScale);
		Game.scroller.z = -10.0;

		Game.ground.x = 0;
		Game.ground.y = Game.scroller.y;
		Game.ground.z = -10.2;
		// scaleY follows the computed height, which equals scroller.height while speedScale is
		// 0.8.
		Game.ground.height = Game.scroller.height * (0.8 / speedScale);
		Game.ground.scaleY = Game.ground.height;

		Game.player.x = -5.0;   // 初期 X
		// The player starts at the scroller's height, the same y that loadStage later gives the
		// markers.
		Game.player.y = Game.scroller.y;   // 初期 Y
		Game.player.z = -0.005;   // 初期 Z

		Game.player.velocityX = 0.0;
		Game.player.velocityY = 0.0;
		Game.player.velocityZ = 0.0;

		Game.player.angle = 0.0;
		Game.player.scale = 0.0;
		Game.player.rotation = 0.0;
		Game.player.thrusting = 1;

		Game.player.thrust = 0.0;
		Game.player.unusedY = 0.0;
		Game.player.unusedZ = 0.0;

		Game.player.hitCount = 0;

		Game.player.reset();

		for(int i=0;i<20;i++){
			Game.projectiles[i].kind = 0;
			Game.projectiles[i].x = 0.0;
			Game.projectiles[i].y = 0.0;
			// Each slot gets its own z, 0.01 apart from 0 to 0.19, so overlapping projectiles
			// always draw in the same depth order.
			Game.projectiles[i].z = i*0.01;
		}

		for(int i=0;i<10;i++){
			// All ten hitboxes are cleared, then only boxes 0 to 3 are enabled, with every offset
			// and size scaled by player.zoom.
			Game.hitBoxes[i].kind = 0;
		}

		Game.hitBoxes[0].kind = 1;
		// Example: with zoom 1, box 0 is 0.37 by 0.222 at offset (0.215, -0.04) from the player.
		Game.hitBoxes[0].offsetX = Game.player.zoom*0.215;
		Game.hitBoxes[0].offsetY = Game.player.zoom*-0.039999999999999994;
		Game.hitBoxes[0].width  = Game.player.zoom*0.37;
		Game.hitBoxes[0].height = Game.player.zoom*0.222;

		Game.hitBoxes[1].kind = 1;
		Game.hitBoxes[1].offsetX = Game.player.zoom*-0.37;
		Game.hitBoxes[1].offsetY = Game.player.zoom*0.05;
		Game.hitBoxes[1].width  = Game.player.zoom*0.16;
		Game.hitBoxes[1].height = Game.player.zoom*0.2;

		Game.hitBoxes[2].kind = 1;
		Game.hitBoxes[2].offsetX = Game.player.zoom*0.125;
		Game.hitBoxes[2].offsetY = Game.player.zoom*0.16;
		Game.hitBoxes[2].width  = Game.player.zoom*0.63;
		Game.hitBoxes[2].height = Game.player.zoom*0.06;

		Game.hitBoxes[3].kind = 1;
		Game.hitBoxes[3].offsetX = Game.player.zoom*0.22499999999999998;
		Game.hitBoxes[3].offsetY = Game.player.zoom*-0.19;
		Game.hitBoxes[3].width  = Game.player.zoom*0.29;
		Game.hitBoxes[3].height = Game.player.zoom*0.04;

		for(int i=0;i<10;i++){
			Game.obstacles[i].kind = 0;
		}

		for(int i=0;i<10;i++){
			Game.fallingObstacles[i].kind = 0;
		}




		// Runs last so the markers are placed from the reset player position and defaultSpeed.
		loadStage(targetLevel, resetMode);
	}


	public void draw(GL10 gl10){
		// deltaTime is fixed rather than measured, so game speed follows the frame rate.
		Game.deltaTime=1.0/60.0;
		if(Game.pendingUpdate==1)update();
		gl10.glMatrixMode(GL10.GL_PROJECTION);
		gl10.glLoadIdentity();
		gl10.glClearColor(0,0,0,1);
	  	gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Orthographic projection worldWidth by worldHeight, centred on the origin, with depth
		// range 0.1 to 70.
		gl10.glOrthof((float) (-0.5*Game.worldWidth), (float) (0.5*Game.worldWidth), (float) (-0.5*Game.worldHeight), (float) (0.5*Game.worldHeight), 0.1f, 70f);
		gl10.glMatrixMode(GL10.GL_MODELVIEW);
		gl10.glLoadIdentity();
		gl10.glTranslatef(0,0,-10.5f);
		// The world is pushed to z -10.5 and scaled by viewScale in x and y.
		gl10.glScalef((float) Game.viewScale,(float) Game.viewScale,1.0f);
		gl10.glRotatef(0f, 1, 0, 0);

		if(Game.screenManager.state == GameState2.TAP_TO_START||Game.screenManager.state == GameState2.START_GAMEN){
			// Both branches apply the same shift, so the player's x is drawn at -5 in scaled
			// units, left of the view centre.
			gl10.glTranslatef((float)(-Game.player.x-5.0), 0.0f, 0.0f);
		}else{
			gl10.glTranslatef((float)(-Game.player.x-5.0),0,0);
		}

		// These client states and capabilities stay on for every world draw that follows.
		gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);         // 頂点配列を使用する
		gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);  //テクスチャ座標を配列を使用する
		gl10.glEnableClientState(GL10.GL_NORMAL_ARRAY);         //法線配列を使用する
		gl10.glEnable(GL10.GL_TEXTURE_2D);
		gl10.glEnable(GL10.GL_NORMALIZE);


		// START_GAMEN draws only background, cave and helicopter. Every other state, including
		// PAUSE and GAME_OVER, draws the full scene under its overlay.
		switch (Game.screenManager.state) {
		case START_GAMEN:
			drawBackground(gl10);
			drawCaveBlocks(gl10);
			drawHelicopter(gl10);
			break;
		default:
			drawBackground(gl10);
			drawCaveBlocks(gl10);
			// The end marker is drawn only on stage 19.
			if(stage==19)drawStageMarker(gl10);
			// drawCaveBlocks leaves texturing and blending off, so they are turned back on here.
			gl10.glEnable(GL10.GL_TEXTURE_2D);
			gl10.glEnable(GL10.GL_BLEND);
			drawBestScoreMarker(gl10);
			drawProgressMarkers(gl10);
			drawObstacles(gl10);
			drawFallingObstacles(gl10);
			drawHelicopter(gl10);
			drawProjectiles(gl10);
			break;
		}

		// HUDなどの2D座標
		gl10.glMatrixMode(GL10.GL_PROJECTION);
		// The modelview becomes identity again, so the screen overlays use fixed coordinates that
		// ignore the camera shift and viewScale.
		gl10.glLoadIdentity();
		gl10.glOrthof((float) (-0.5*Game.worldWidth), (float) (0.5*Game.worldWidth), (float) (-0.5*Game.worldHeight), (float) (0.5*Game.worldHeight), 0.1f, 70f);
		gl10.glMatrixMode(GL10.GL_MODELVIEW);
		gl10.glLoadIdentity();
		gl10.glEnable(GL10.GL_BLEND);
		gl10.glEnable(GL10.GL_TEXTURE_2D);
		gl10.glColor4f(1f,1f,1f,1f);
		// Premultiplied-alpha blending for the overlay pass.
		gl10.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        switch (Game.screenManager.state) {
        case START_GAMEN:
            startScreen.draw(gl10);
            break;
        
        case TAP_TO_START:
            tapToStartScreen.draw(gl10);
            
            break;
        case PLAY:
            //HUD描画
            playScreen.draw(gl10);
            break;
        case CLEAR:
            //ゲームクリア画面描画
            clearScreen.draw(gl10);
            break;
        case GAME_OVER:
            // ゲームオーバー画面描画
           gameOverScreen.draw(gl10);
            break;
        case PAUSE:
            // 一時停止画面描画
           pauseScreen.draw(gl10);
            break;
        default:
            // 何も表示しない
            break;
        }
	}


	/**
	 * Flips soundOn; any value other than 1 becomes 1.
	 */
	void toggleSound()
	{
	    if (soundOn == 1)
	    {
	    	soundOn = 0;
	    }
	    else
	    {
	    	soundOn = 1;
	    }
	}
	/**
	 * Only PLAY receives drags.
	 */
	public void onTouchMove(double worldX, double worldY) {
	    switch (Game.screenManager.state) {
	        case PLAY:
	            playScreen.onDrag(worldX, worldY);
	            break;
	        // 他シーンは何もしない
	        default:
	            break;
	    }
	}

	/**
	 * Draws the first six vertices of Meshes.vertexData as an untextured light-blue quad at the
	 * scroller's position, twice its scaleX wide, at z -4.9.
	 */
	void drawBackground(GL10 gl)
	{

	    gl.glDisable(GL10.GL_TEXTURE_2D);
	    gl.glDisable(GL10.GL_BLEND);

	    // New buffers are built from the mesh arrays on each call, as in the other draw methods
	    // that use them.
	    FloatBuffer vbuf = TextureLoader.toFloatBuffer(Meshes.vertexData);
	    FloatBuffer nbuf = TextureLoader.toFloatBuffer(Meshes.normalData);

	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbuf);
	    gl.glNormalPointer(GL10.GL_FLOAT, 0, nbuf);

	    gl.glColor4f(0f, 0.7f, 1f, 1f);

	    gl.glPushMatrix();
	    gl.glTranslatef(
	        (float)Game.scroller.x,
	        (float)Game.scroller.y,
	        -4.9f
	    );
	    gl.glScalef(
	        (float)(Game.scroller.scaleX * 2),
	        (float)Game.scroller.scaleY,
	        1f
	    );

	    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	    gl.glPopMatrix();
	}

    
    /**
     * Resets lives, score and stage before resetGame(0, 0, 0) loads stage 0; generateCave then
     * runs on the cleared cave pool, and startThrust runs last on the reset player.
     */
    void restart() {
    	crashCount = 0;
    	lives = 2;
        score=0.0;
        stage=0;
        resetGame(stage, 0, 0);
        CaveBlock.generateCave();
    	Game.player.startThrust();
    }
    
	/**
	 * Only PLAY receives releases.
	 */
	public void onTouchRelease(double worldX, double worldY) {
		switch (Game.screenManager.state) {
	        case PLAY:
	            playScreen.onRelease(worldX, worldY);
	            break;
	        // 他シーンは何もしない
	        default:
	            break;
	    }
	}
	/**
	 * Draws the integer part of bestScore with DigitRenderer, 0.115 right of bestLabel's centre,
	 * asking for 5 digits at scale 0.014.
	 */
	void drawBestScore(GL10 gl)
	{
	    // 白
	    gl.glColor4f(1f, 1f, 1f, 1f);

	    int value = (int)(bestScore);

	    double digitScale   = 0.014;
	    double digitSpacing = 1.0;

	    int digits = 5; // 最大桁数

	    DigitRenderer.drawNumber(
	            value,
	            bestLabel.centerX + 0.095 + 0.015 + 0.005,
	            bestLabel.centerY,
	            digits,
	            digitScale,
	            digitSpacing,
	            gl
	    );
	}

    /**
     * Needs the constructor's Context to be a MainActivity; otherwise the cast throws
     * ClassCastException.
     */
    void saveSettings()
    {
    	((MainActivity)context).saveSettings();

    }
   
	/**
	 * Untextured green quads, one per live block, each scaled by its initialWidth and
	 * initialHeight.
	 */
	void drawCaveBlocks(GL10 gl)
	{
		gl.glColor4f(0f,1f,0f,1f);
	    gl.glDisable(GL10.GL_TEXTURE_2D);
	    gl.glDisable(GL10.GL_BLEND);

	    FloatBuffer vbuf = TextureLoader.toFloatBuffer(Meshes.vertexData);
	    FloatBuffer nbuf = TextureLoader.toFloatBuffer(Meshes.normalData);

	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbuf);
	    gl.glNormalPointer(GL10.GL_FLOAT, 0, nbuf);

	    for (int i = 0; i < 200; i++)
	    {
	        if (Game.caveBlocks[i].kind != 1) continue;

	        gl.glPushMatrix();

	        gl.glTranslatef(
	            (float) Game.caveBlocks[i].x,
	            (float) Game.caveBlocks[i].y,
	            (float) Game.caveBlocks[i].z
	        );

	        gl.glScalef(
	            (float) Game.caveBlocks[i].initialWidth,
	            (float) Game.caveBlocks[i].initialHeight,
	            1.0f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);

	        gl.glPopMatrix();
	    }
	}

    /**
     * Places the single best-score marker at x = bestScore, moving with the stage speed.
     */
    void placeBestScoreMarker()
    {
        for (int i = 0; i < 1; i++)
        {
        	Game.bestScoreMarkers[i].scored = 0;
        	// The marker's x is the bestScore value itself, so with bestScore 0 it sits at x 0.
        	Game.bestScoreMarkers[i].x =  bestScore;
        	Game.bestScoreMarkers[i].y =  Game.scroller.y;
        	Game.bestScoreMarkers[i].z =  -4.0;
        	Game.bestScoreMarkers[i].velocityX =  Game.levelState.targetSpeed;
        	Game.bestScoreMarkers[i].velocityY =  0.0;
        	Game.bestScoreMarkers[i].velocityZ =  0.0;
        	Game.bestScoreMarkers[i].kind =  1;
        }
    }
	/**
	 * White untextured quad for stageMarkers[0]. Unlike the other draw loops, it does not check
	 * kind.
	 */
	void drawStageMarker(GL10 gl)
	{
	    gl.glDisable(GL10.GL_TEXTURE_2D);
	    gl.glDisable(GL10.GL_BLEND);

	    FloatBuffer vbuf = TextureLoader.toFloatBuffer(Meshes.vertexData);
	    FloatBuffer nbuf = TextureLoader.toFloatBuffer(Meshes.normalData);

	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbuf);
	    gl.glNormalPointer(GL10.GL_FLOAT, 0, nbuf);

        for (int i = 0; i < 1; i++)
        {
    	    gl.glColor4f(1f, 1f, 1f, 1f);
    	    gl.glPushMatrix();

    	    gl.glTranslatef(
    	        (float)Game.stageMarkers[i].x,
    	        (float)Game.stageMarkers[i].y,
    	        (float)Game.stageMarkers[i].z
    	    );

    	    gl.glScalef(
    	        (float)Game.stageMarkers[i].initialWidth,
    	        (float)Game.stageMarkers[i].initialHeight,
    	        1f
    	    );

    	    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
    	    gl.glPopMatrix();            
        }

	}
    /**
     * Draws each label before its number and the life icons last; each number method sets the
     * colour to white itself.
     */
    void drawHud(GL10 gl)
    {
       gl.glEnable(GL10.GL_BLEND);
       gl.glEnable(GL10.GL_TEXTURE_2D);
   		distanceLabel.draw(gl);
       drawScore(gl);
   		bestLabel.draw(gl);
       drawBestScore(gl);
       drawLives(gl);
    }

	/**
	 * Same layout as drawBestScore, but with score and distanceLabel.
	 */
	void drawScore(GL10 gl)
	{
	    // 白
	    gl.glColor4f(1f, 1f, 1f, 1f);

	    int value = (int)(score);

	    double digitScale   = 0.014;
	    double digitSpacing = 1.0;

	    int digits = 5; // 最大桁数

	    DigitRenderer.drawNumber(
	            value,
	            distanceLabel.centerX + 0.095 + 0.015 + 0.005,
	            distanceLabel.centerY,
	            digits,
	            digitScale,
	            digitSpacing,
	            gl
	    );
	}

	/**
	 * Skipped while visible is 0; resetGame sets it to 1.
	 */
	void drawHelicopter(GL10 gl)
	{
	    if (Game.player.visible == 0) return;

	    gl.glColor4f(1f, 1f, 1f, 1f);
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);

	    // Mesh 20000 with texture 0, drawn as a quad scaled evenly by player.zoom at the player's
	    // position.
	    MeshBinder.bindPointers(20000, gl);

	    FloatBuffer vbuf = TextureLoader.toFloatBuffer(Meshes.vertexData);
	    FloatBuffer nbuf = TextureLoader.toFloatBuffer(Meshes.normalData);

	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbuf);
	    gl.glNormalPointer(GL10.GL_FLOAT, 0, nbuf);

	    // The linear filters set next apply to texture 0, since it is the one bound.
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[0]);
	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MIN_FILTER,
	        GL10.GL_LINEAR
	    );
	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MAG_FILTER,
	        GL10.GL_LINEAR
	    );

	    gl.glPushMatrix();
	    gl.glTranslatef(
	        (float)Game.player.x,
	        (float)Game.player.y,
	        (float)Game.player.z
	    );
	    gl.glScalef(
	        (float)Game.player.zoom,
	        (float)Game.player.zoom,
	        1f
	    );

	    gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	    gl.glPopMatrix();
	}
    
	/**
	 * Skipped while bestScore is below 10. Otherwise draws two passes: an untextured yellow quad
	 * at the marker, then mesh 20008 textured, scaled 10, shifted 5.6 in x and 0.01 in z.
	 */
	void drawBestScoreMarker(GL10 gl)
	{
	     if(bestScore<10)return;

	    // Texturing is turned off next, so this binding only matters for the second pass, where it
	    // is still bound.
	    gl.glBindTexture(
	        GL10.GL_TEXTURE_2D,
	        Game.textureIds[1]
	    );
	    gl.glDisable(GL10.GL_TEXTURE_2D);
	    gl.glDisable(GL10.GL_BLEND);

	    gl.glColor4f(1f, 1f, 0f, 1f);

	    FloatBuffer vbuf = TextureLoader.toFloatBuffer(Meshes.vertexData);
	    FloatBuffer nbuf = TextureLoader.toFloatBuffer(Meshes.normalData);

	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbuf);
	    gl.glNormalPointer(GL10.GL_FLOAT, 0, nbuf);


	    for (int i = 0; i < 1; i++)
	    {
	        if (Game.bestScoreMarkers[i].kind != 1) continue;

	        gl.glPushMatrix();
	        gl.glTranslatef(
	            (float)Game.bestScoreMarkers[i].x,
	            (float)Game.bestScoreMarkers[i].y,
	            (float)Game.bestScoreMarkers[i].z
	        );
	        gl.glScalef(
	            (float)Game.bestScoreMarkers[i].initialWidth,
	            (float)Game.bestScoreMarkers[i].initialHeight,
	            1f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	        gl.glPopMatrix();
	    }
	    
		MeshBinder.bindPointers(20008, gl);

	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);

	    for (int i = 0; i < 1; i++)
	    {
	        if (Game.bestScoreMarkers[i].kind != 1) continue;

	        gl.glPushMatrix();
	        gl.glTranslatef(
	            (float)(Game.bestScoreMarkers[i].x + 2.5 + 3.1),
	            (float)Game.bestScoreMarkers[i].y,
	            (float)(Game.bestScoreMarkers[i].z + 0.01)
	        );
	        gl.glScalef(
	        		10f,
	        		10f,
	            1f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	        gl.glPopMatrix();
	    }
	}
	/**
	 * Textured quads using mesh 20002 and texture 1, each scaled evenly by its zoom.
	 */
	void drawFallingObstacles(GL10 gl)
	{
	    gl.glColor4f(1f, 1f, 1f, 1f);

	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);

	    // ヘリミサイル
	    MeshBinder.bindPointers(20002, gl);

	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MIN_FILTER,
	        GL10.GL_LINEAR
	    );
	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MAG_FILTER,
	        GL10.GL_LINEAR
	    );

	    gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[1]);

	    for (int i = 0; i < 10; i++)
	    {
	        if (Game.fallingObstacles[i].kind != 1) continue;

	        gl.glPushMatrix();

	        gl.glTranslatef(
	            (float)Game.fallingObstacles[i].x,
	            (float)Game.fallingObstacles[i].y,
	            (float)Game.fallingObstacles[i].z
	        );

	        gl.glScalef(
	            (float)Game.fallingObstacles[i].zoom,
	            (float)Game.fallingObstacles[i].zoom,
	            1.0f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	        gl.glPopMatrix();
	    }
	}
	/**
	 * Slots below lives use mesh 20001; when lives is under 2, the slots up to index 1 use mesh
	 * 20006. Example: lives 1 draws one of each, lives 0 draws two 20006 icons, lives 3 draws
	 * three 20001 icons, and the loop caps the count at 10.
	 */
	void drawLives(GL10 gl)
	{
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);
	    gl.glColor4f(1f,1f,1f,1f);
	    // ボタン描画
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[1]);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	    for (int i = 0; i < 10; i++)
	    {
	        int meshId;

	        if (i < lives)
	            meshId = 20001;   // 風船
	        else if (i < 2)
	            meshId = 20006;
	        else
	            break;              // 表示終了

		    MeshBinder.bindPointers(meshId, gl);
		    gl.glPushMatrix();

		    gl.glTranslatef((float)lifeIcons[i].centerX,(float)lifeIcons[i].centerY,(float)lifeIcons[i].z);
		    // baseWidth scales both axes, so every icon is square.
		    gl.glScalef((float)lifeIcons[i].baseWidth,(float)lifeIcons[i].baseWidth,1.0f);

		    gl.glDrawArrays(GL10.GL_TRIANGLES,0,6);
		    gl.glPopMatrix();        
	    }

	}

	/**
	 * Same per-slot drawing as drawFallingObstacles, but with mesh 20003 and the obstacle pool.
	 */
	void drawObstacles(GL10 gl)
	{
	    gl.glColor4f(1f, 1f, 1f, 1f);

	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);

	    MeshBinder.bindPointers(20003, gl);

	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MIN_FILTER,
	        GL10.GL_LINEAR
	    );
	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MAG_FILTER,
	        GL10.GL_LINEAR
	    );


	    gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[1]);

	    for (int i = 0; i < 10; i++)
	    {
	        if (Game.obstacles[i].kind != 1) continue;

	        gl.glPushMatrix();

	        gl.glTranslatef(
	            (float)Game.obstacles[i].x,
	            (float)Game.obstacles[i].y,
	            (float)Game.obstacles[i].z
	        );

	        gl.glScalef(
	            (float)Game.obstacles[i].zoom,
	            (float)Game.obstacles[i].zoom,
	            1.0f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	        gl.glPopMatrix();
	    }

	}

	/**
	 * Draws in two passes. First the untextured marker bodies, then a textured overlay using mesh
	 * 210 + i and texture 52, shifted 2.52 in x.
	 */
	void drawProgressMarkers(GL10 gl)
	{
	    gl.glDisable(GL10.GL_TEXTURE_2D);
	    gl.glDisable(GL10.GL_BLEND);

	    gl.glColor4f(1f, 1f, 1f, 1f);

	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MIN_FILTER,
	        GL10.GL_LINEAR
	    );
	    gl.glTexParameterf(
	        GL10.GL_TEXTURE_2D,
	        GL10.GL_TEXTURE_MAG_FILTER,
	        GL10.GL_LINEAR
	    );

	    // =========================
	    // 壁本体
	    // =========================

	    FloatBuffer vbuf = TextureLoader.toFloatBuffer(Meshes.vertexData);
	    FloatBuffer nbuf = TextureLoader.toFloatBuffer(Meshes.normalData);

	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vbuf);
	    gl.glNormalPointer(GL10.GL_FLOAT, 0, nbuf);

	    for (int i = 0; i < 9; i++)
	    {
	        // Bodies use each marker's own initialWidth and initialHeight and skip slots whose
	        // kind is not 1.
	        if (Game.progressMarkers[i].kind != 1) continue;

	        gl.glPushMatrix();

	        gl.glTranslatef(
	            (float)Game.progressMarkers[i].x,
	            (float)Game.progressMarkers[i].y,
	            (float)Game.progressMarkers[i].z
	        );

	        gl.glScalef(
	            (float)Game.progressMarkers[i].initialWidth,
	            (float)Game.progressMarkers[i].initialHeight,
	            1.0f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	        gl.glPopMatrix();
	    }

	    // =========================
	    // 壁のテクスチャ
	    // =========================

	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    gl.glEnable(GL10.GL_BLEND);

	    gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[52]);

	    for (int i = 0; i < 9; i++)
	    {
	        if (Game.progressMarkers[i].kind != 1) continue;

	        MeshBinder.bindPointers(i + 210, gl);

	        gl.glPushMatrix();

	        gl.glTranslatef(
	            (float)(Game.progressMarkers[i].x + 2.5 + 0.02),
	            (float)Game.progressMarkers[i].y,
	            (float)(Game.progressMarkers[i].z + 0.01)
	        );

	        // The overlay is a fixed 7 by 7, whatever the body's size.
	        gl.glScalef(
	            7f,
	            7f,
	            1.0f
	        );

	        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	        gl.glPopMatrix();
	    }
	}

    
    /**
     * Sets the blend function itself because, in the world pass, draw has not yet set one this
     * frame. Each live projectile is drawn with mesh 20004 and texture 1, scaled by its zoom.
     */
    void drawProjectiles(GL10 gl)
    {
        gl.glColor4f(1f, 1f, 1f, 1f);

        gl.glBlendFunc(
            GL10.GL_ONE,
            GL10.GL_ONE_MINUS_SRC_ALPHA
        );

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);

        MeshBinder.bindPointers(20004, gl);

        gl.glTexParameterf(
            GL10.GL_TEXTURE_2D,
            GL10.GL_TEXTURE_MIN_FILTER,
            GL10.GL_LINEAR
        );
        gl.glTexParameterf(
            GL10.GL_TEXTURE_2D,
            GL10.GL_TEXTURE_MAG_FILTER,
            GL10.GL_LINEAR
        );

        gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[1]);

        for (int i = 0; i < 20; i++)
        {
            // The same 20-slot pool that update steps and resetGame clears.
            if (Game.projectiles[i].kind != 1) continue;

            gl.glPushMatrix();

            gl.glTranslatef(
                (float)Game.projectiles[i].x,
                (float)Game.projectiles[i].y,
                (float)Game.projectiles[i].z
            );

            gl.glScalef(
                (float)Game.projectiles[i].zoom,
                (float)Game.projectiles[i].zoom,
                1.0f
            );

            gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
            gl.glPopMatrix();
        }
    }

}
