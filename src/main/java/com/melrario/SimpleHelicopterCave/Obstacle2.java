/*
 * A falling obstacle. spawn may activate one free slot of Game.fallingObstacles ahead of the
 * camera at the scroller's top edge. Each update then moves it down until it is left behind or
 * drops out of view, which frees the slot. Its hit box is 20% as wide and 80% as tall as its 1.5
 * size.
 */
package com.melrario.SimpleHelicopterCave;

public class Obstacle2 extends Entity {
   double hitWidth;
   double hitHeight;

   Obstacle2() {
      width = 1.5;
      height = 1.5;
      zoom = width > height ? width / 1.0 : height / 1.0;
      hitWidth = width * 0.2;
      hitHeight = height * 0.8;
   }

   static void spawn() {
      // spawn chance in percent
      if ((int)(Math.random() * 100.0) > Game.levelState.fallingObstacleChance) {
         return;
      }

      // Takes the first free slot; if all 10 are active, nothing spawns.
      for (int ii = 0; ii < 10; ii++) {
         if (Game.fallingObstacles[ii].kind == 0) {
            Game.fallingObstacles[ii].kind = 1;
            int offset = (int)(Math.random() * 20.0) - 10;
            // offset is -10..9, so x lands 20 to 39 units ahead of the camera.
            Game.fallingObstacles[ii].x = Game.scroller.x + 30.0 + offset;
            Game.fallingObstacles[ii].y = Game.scroller.y + Game.scroller.height / 2.0 - 0.75;
            // z depends on the slot index, so overlapping obstacles get distinct depths.
            Game.fallingObstacles[ii].z = ii * 0.001 - 0.02;
            Game.fallingObstacles[ii].velocityX = 0.0;
            Game.fallingObstacles[ii].velocityY = -6.0;
            Game.fallingObstacles[ii].velocityZ = 0.0;
            break;
         }
      }
   }

   void fall() {
      y += velocityY * Game.deltaTime;
      // Freed once 10 units behind the player or 2 units below the view's bottom edge.
      if (Game.player.x - x > 10.0) {
         kind = 0;
      }

      if (y < Game.scroller.y - Game.scroller.height / 2.0 - 2.0) {
         kind = 0;
      }
   }

   void update() {
      fall();
   }
}
