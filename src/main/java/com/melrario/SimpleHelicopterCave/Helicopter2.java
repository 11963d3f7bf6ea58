/*
 * The player's helicopter. Each frame, update first runs the post-crash blink timer, then
 * applyPhysics moves it under thrust or gravity, tests it against pillars, obstacles and falling
 * obstacles, and clamps y to the scroller's vertical band. A hit sets crashed, costs a life and,
 * once lives drop below zero, saves the best score, persists settings and switches to game over.
 * While crashed, all three collision checks are skipped. State is shared through static Game
 * fields: the renderer's score and lives, the scroller, the hit-box array and the object pools.
 */
package com.melrario.SimpleHelicopterCave;

public class Helicopter2 extends Entity {
   /**
    * 1 while thrust is held; startThrust and stopThrust set it, and applyPhysics reads it to pick
    * the acceleration.
    */
   int thrusting;
   double targetSpeed;
   int visible;
   double blinkTimer;
   double blinkPeriod;
   /**
    * 1 after a hit: collision checks do nothing and update blinks the sprite until crashTimer
    * passes crashDuration.
    */
   int crashed;
   double crashTimer;
   double crashDuration;
   double unusedY;
   double unusedZ;
   double fallAccel;
   /**
    * Kept within -3..1 by applyPhysics: it drops by 10 per second while thrusting and rises by 5
    * per second otherwise.
    */
   double thrust;
   int hitCount;
   double climbAccel;
   double maxFallSpeed;
   double defaultSpeed;
   double startX;
   double startY;
   double riseAccel;

   Helicopter2() {
      width = 2.5;
      height = 2.5;
      // With a 2.5 by 2.5 size, startX is 2.0 and startY is 0.5.
      startX = width * 0.8;
      startY = height * 0.2;
      // The larger side wins; both are 2.5, so zoom is 2.5.
      zoom = width > height ? width / 1.0 : height / 1.0;
      riseAccel = 110.0;
      fallAccel = -110.0;
      thrust = 0.0;
      hitCount = 0;
      climbAccel = 0.0;
      maxFallSpeed = 10.0;
      defaultSpeed = 17.0;
   }

   /**
    * Only pillars within 2 units horizontally are tested. Each active hit box is shifted by offsetX
    * and offsetY and overlap-tested against the pillar. The first hit costs one life and returns,
    * so a frame loses at most one life.
    */
   void checkPillarCollision() {
      if (crashed != 1) {
         // Scans all 200 cave block slots, but the distance test keeps the hit-box work to nearby
         // pillars.
         for (int ii = 0; ii < 200; ii++) {
            if (Game.caveBlocks[ii].kind == 1 && Math.abs(Game.caveBlocks[ii].x - x) < 2.0) {
               // test every active hit box of the helicopter against the pillar
               for (int jj = 0; jj < 10; jj++) {
                  if (Game.hitBoxes[jj].kind == 1 && x + Game.hitBoxes[jj].offsetX + Game.hitBoxes[jj].width / 2.0 >= Game.caveBlocks[ii].x - Game.caveBlocks[ii].width / 2.0 && x + Game.hitBoxes[jj].offsetX - Game.hitBoxes[jj].width / 2.0 <= Game.caveBlocks[ii].x + Game.caveBlocks[ii].width / 2.0 && y + Game.hitBoxes[jj].offsetY + Game.hitBoxes[jj].height / 2.0 >= Game.caveBlocks[ii].y - Game.caveBlocks[ii].height / 2.0 && y + Game.hitBoxes[jj].offsetY - Game.hitBoxes[jj].height / 2.0 <= Game.caveBlocks[ii].y + Game.caveBlocks[ii].height / 2.0) {
                     crashed = 1;
                     Game.renderer.lives--;
                     Game.renderer.crashCount++;
                     // Lives below zero means the last life is gone. The best score is saved, the
                     // sound plays, settings are persisted and the game switches to game over.
                     if (Game.renderer.lives < 0) {
                        saveHighScore();
                        if (Game.renderer.soundOn == 1) {
                           Game.soundManager.playSound(0);
                        }

                        Game.renderer.saveSettings();
                        Game.screenManager.setState(GameState2.GAME_OVER);
                     } else if (Game.renderer.soundOn == 1) {
                        Game.soundManager.playSound(0);
                     }

                     return;
                  }
               }
            }
         }
      }
   }

   /**
    * Same hit test as the pillar check, but over the 10 falling-obstacle slots. It uses each
    * obstacle's smaller hitWidth and hitHeight and a 3-unit horizontal window.
    */
   void checkFallingObstacleCollision() {
      if (crashed != 1) {
         for (int ii = 0; ii < 10; ii++) {
            if (Game.fallingObstacles[ii].kind == 1 && Math.abs(Game.fallingObstacles[ii].x - x) < 3.0) {
               for (int jj = 0; jj < 10; jj++) {
                  if (Game.hitBoxes[jj].kind == 1 && x + Game.hitBoxes[jj].offsetX + Game.hitBoxes[jj].width / 2.0 >= Game.fallingObstacles[ii].x - Game.fallingObstacles[ii].hitWidth / 2.0 && x + Game.hitBoxes[jj].offsetX - Game.hitBoxes[jj].width / 2.0 <= Game.fallingObstacles[ii].x + Game.fallingObstacles[ii].hitWidth / 2.0 && y + Game.hitBoxes[jj].offsetY + Game.hitBoxes[jj].height / 2.0 >= Game.fallingObstacles[ii].y - Game.fallingObstacles[ii].hitHeight / 2.0 && y + Game.hitBoxes[jj].offsetY - Game.hitBoxes[jj].height / 2.0 <= Game.fallingObstacles[ii].y + Game.fallingObstacles[ii].hitHeight / 2.0) {
                     // Freeing the slot keeps the same obstacle from hitting again once the crash
                     // period ends.
                     Game.fallingObstacles[ii].kind = 0;
                     crashed = 1;
                     Game.renderer.lives--;
                     Game.renderer.crashCount++;
                     if (Game.renderer.lives < 0) {
                        saveHighScore();
                        if (Game.renderer.soundOn == 1) {
                           Game.soundManager.playSound(0);
                        }

                        Game.renderer.saveSettings();
                        Game.screenManager.setState(GameState2.GAME_OVER);
                     } else if (Game.renderer.soundOn == 1) {
                        Game.soundManager.playSound(0);
                     }

                     return;
                  }
               }
            }
         }
      }
   }

   void checkObstacleCollision() {
      if (crashed != 1) {
         for (int ii = 0; ii < 10; ii++) {
            if (Game.obstacles[ii].kind == 1 && Math.abs(Game.obstacles[ii].x - x) < 3.0) {
               for (int jj = 0; jj < 10; jj++) {
                  if (Game.hitBoxes[jj].kind == 1 && x + Game.hitBoxes[jj].offsetX + Game.hitBoxes[jj].width / 2.0 >= Game.obstacles[ii].x - Game.obstacles[ii].hitWidth / 2.0 && x + Game.hitBoxes[jj].offsetX - Game.hitBoxes[jj].width / 2.0 <= Game.obstacles[ii].x + Game.obstacles[ii].hitWidth / 2.0 && y + Game.hitBoxes[jj].offsetY + Game.hitBoxes[jj].height / 2.0 >= Game.obstacles[ii].y - Game.obstacles[ii].hitHeight / 2.0 && y + Game.hitBoxes[jj].offsetY - Game.hitBoxes[jj].height / 2.0 <= Game.obstacles[ii].y + Game.obstacles[ii].hitHeight / 2.0) {
                     // Removes the obstacle on contact. The rest follows the same life-loss path as
                     // the other collisions.
                     Game.obstacles[ii].kind = 0;
                     // Here the sound plays before the lives check, so it plays once whether or
                     // not the game ends.
                     if (Game.renderer.soundOn == 1) {
                        Game.soundManager.playSound(0);
                     }

                     crashed = 1;
                     Game.renderer.lives--;
                     Game.renderer.crashCount++;
                     if (Game.renderer.lives >= 0) {
                        return;
                     }

                     saveHighScore();
                     Game.renderer.saveSettings();
                     Game.screenManager.setState(GameState2.GAME_OVER);
                     return;
                  }
               }
            }
         }
      }
   }

   void reset() {
   }

   /**
    * Keeps y at least height/3 inside the scroller's top and bottom edges. With height 2.5 and a
    * scroller at y 0 with height 10, y stays within about -4.17..4.17.
    */
   void clampToScreen() {
      if (y + height / 3.0 > Game.scroller.y + Game.scroller.height / 2.0) {
         y = Game.scroller.y + Game.scroller.height / 2.0 - height / 3.0;
      }

      if (y - height / 3.0 < Game.scroller.y - Game.scroller.height / 2.0) {
         y = Game.scroller.y - Game.scroller.height / 2.0 + height / 3.0;
      }
   }

   void applyPhysics() {
      if (thrusting == 1) {
         // scale holds the vertical acceleration, which adds a drag of 10 times velocity. At
         // velocityY 5 while thrusting it is 110 - 50 = 60. Velocity settles at 11 while thrusting
         // and at -11 while falling.
         scale = riseAccel - velocityY * 10.0;
         thrust += Game.deltaTime * -10.0;
         if (thrust < -3.0) {
            thrust = -3.0;
         }
      } else {
         scale = fallAccel - velocityY * 10.0;
         thrust += Game.deltaTime * 5.0;
         if (thrust > 1.0) {
            thrust = 1.0;
         }
      }

      // Velocity is updated before position, so the move uses this frame's new velocity.
      velocityY += scale * Game.deltaTime;
      x += velocityX * Game.deltaTime;
      y += velocityY * Game.deltaTime;
      // Collisions are tested after moving and before clamping, so a hit is judged at the
      // unclamped position.
      checkPillarCollision();
      checkObstacleCollision();
      checkFallingObstacleCollision();
      clampToScreen();
   }

   void stopThrust() {
      thrusting = 0;
   }

   void startThrust() {
      thrusting = 1;
   }

   void update() {
      if (crashed == 1) {
         // blink while invulnerable after a crash
         blinkTimer += Game.deltaTime;
         // Toggles visible between 0 and 1 every blinkPeriod. It is set to 1 when the crash
         // period ends.
         if (blinkTimer > blinkPeriod) {
            blinkTimer = 0.0;
            if (visible == 1) {
               visible = 0;
            } else {
               visible = 1;
            }
         }

         // When the timer passes crashDuration, collisions resume and visible is forced to 1, so
         // the sprite is never left hidden.
         crashTimer += Game.deltaTime;
         if (crashTimer > crashDuration) {
            crashTimer = 0.0;
            crashed = 0;
            visible = 1;
         }
      }

      // Physics runs every frame, crashed or not, so the helicopter keeps flying while it blinks.
      applyPhysics();
   }

   /**
    * Only integer parts are compared, so 12.9 does not beat a best of 12.1. A new best also sets
    * newBest to 1 for the menu.
    */
   void saveHighScore() {
      double highScore = Game.renderer.score;
      if ((int)highScore > (int)Game.renderer.bestScore) {
         Game.renderer.newBest = 1;
         Game.renderer.bestScore = highScore;
      }
   }
}
