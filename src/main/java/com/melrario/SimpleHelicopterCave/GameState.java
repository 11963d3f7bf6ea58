package com.melrario.SimpleHelicopterCave;

/**
 * Plain field holder; it has no behaviour of its own.
 */
public class GameState extends Entity {
	int pauseTicks;
	int lives; double scrollOffset;
	int score; int highScore; int scoreDigits;
	int gameFlags; double laneCount; double speed; double playerX; double playerY;
	double topMargin;
	int wallCount; int projectileCount;
	double velocity;
	int frameCount; int bestTicks;
	int soundState;
	int caveIndex;
}
