/*
 * Holds game tuning and progress values as plain fields on an entity; nothing in this class reads
 * or sets them.
 */
package com.melrario.SimpleHelicopterCave;

public class GameState extends Entity {
	int obstacleInterval;
	int lives; double scrollOffset;
	int blockInterval; int highScore; int fallingObstaclesOn;
	int missileSpeed; double laneCount; double blockSpeed; double playerX; double targetSpeed;
	double fallingObstacleChance;
	int wallCount; int obstaclesOn;
	double velocity;
	int blockHeightRange; int shotSpeed;
	int blocksMove;
	int caveIndex;
}
