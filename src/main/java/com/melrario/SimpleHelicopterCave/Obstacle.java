/*
 * Pooled hazards in the fixed Game.obstacles array: spawn claims the first slot whose kind is 0
 * and drops it at a random height inside the cave gap, and advance returns the slot by setting
 * kind back to 0.
 */
package com.melrario.SimpleHelicopterCave;

public class Obstacle extends Entity {
   double hitWidth;
   double hitHeight;

   Obstacle() {
      width = 1.0;
      height = 1.0;
      zoom = width > height ? width / 1.0 : height / 1.0;
      hitWidth = width * 0.8;
      hitHeight = height * 0.8;
   }

   /**
    * Places an obstacle in the gap at column x, between the ceiling of height v and the floor of
    * height b (in 0.4 units, as CaveBlock). Takes the first free slot of 10; if none is free,
    * nothing spawns.
    */
   static void spawn(double x, int v, int b) {
      for (int ii = 0; ii < 10; ii++) {
         if (Game.obstacles[ii].kind == 0) {
            Game.obstacles[ii].kind = 1;
            double top = Game.scroller.y + Game.scroller.height / 2.0 - v * 0.4;
            double bottom = Game.scroller.y - Game.scroller.height / 2.0 + b * 0.4;
            double h = Game.obstacles[ii].height;
            Game.obstacles[ii].x = x;
            // This keeps the whole box inside the gap. If the scroller is centred at 0 and 20
            // high, v 20 and b 5 give top 2 and bottom -8, so y falls between -7.5 and 1.5.
            Game.obstacles[ii].y = bottom + h / 2.0 + Math.random() * (top - bottom - h);
            Game.obstacles[ii].z = ii * 0.001 - 0.01;
            Game.obstacles[ii].velocityX = 0.0;
            Game.obstacles[ii].velocityY = 0.0;
            Game.obstacles[ii].velocityZ = 0.0;
            break;
         }
      }
   }

   void advance() {
      // Deactivates once 10 units behind the helicopter.
      if (Game.player.x - x > 10.0) {
         kind = 0;
      }
   }
}
