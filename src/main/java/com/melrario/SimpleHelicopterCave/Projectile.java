/*
 * Pooled projectile: spawn takes the first of the 20 slots whose kind is 0, or none if all are
 * busy. Each step moves it along x and frees the slot once it falls more than 10 behind the
 * player.
 */
package com.melrario.SimpleHelicopterCave;

public class Projectile extends Entity {
	Projectile(){
        width = 0.7; height = 0.7;
        zoom = (width > height) ? width / 1.0 : height / 1.0;
	}
	static void spawn(double fromX, double fromY){
		for(int i=0; i<20; i++){
			if(Game.projectiles[i].kind != 0) continue;
			Game.projectiles[i].kind = 1;
			Game.projectiles[i].x = fromX; Game.projectiles[i].y = fromY;
			Game.projectiles[i].velocityX = 0; Game.projectiles[i].velocityY = 0;
			Game.projectiles[i].velocityZ = 0;
			break;
		}
	}
	void move(){
		x += velocityX * Game.deltaTime;

		if(Game.player.x - x > 10){
			kind = 0;
		}
	}
	void step(){
        move();
	}
}
