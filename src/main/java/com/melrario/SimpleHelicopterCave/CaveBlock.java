/*
 * Builds a scrolling cave from pooled entities in Game.caveBlocks, where kind 0 marks a free slot
 * and the spawn methods search the first 200 slots. generateCave lays out 50 ceiling/floor columns
 * and stores the next x and the last ceiling height in Game.renderer. spawnCaveColumn continues
 * from that height through advanceCave, which also counts columns to add mid-cave blocks and
 * obstacles. update moves blocks vertically and frees those far behind the player.
 */
package com.melrario.SimpleHelicopterCave;

public class CaveBlock extends Entity{
	int spawnType;
	int isMoving;
	double topEdge;
	double bottomEdge;
	
	double initialWidth;
	double initialHeight;
	CaveBlock() {
		width = 1.0;
		height = 1.0;
		if(width > height) {
			zoom = width/1.0;
		} else {
			zoom = height/1.0;
		}
		initialWidth = width;
		initialHeight = height;
	}
	/**
	 * Random walk: up, down or stay with equal odds, except that when v - 1 would reach
	 * minCeilingHeight it only rises or stays, and when v + 1 would reach maxCeilingHeight it only
	 * falls or stays, at 50% each.
	 */
	static int randomStep(int v) {
		int w = v - 1;
		if (w <= Game.minCeilingHeight) {
			if ((int)(Math.random()*2) == 0) {
				w = v + 1;
			} else {
				w = v;
			}
		} else {
			w = v + 1;
			if (w >= Game.maxCeilingHeight) {
				if ((int)(Math.random()*2) == 1) {
					w = v - 1;
				} else {
					w = v;
				}
			} else {
				int r = (int)(Math.random() * 3);
				if (r == 0) {
					w = v + 1;
				} else if (r == 1) {
					w = v - 1;
				} else {
					w = v;
				}
			}
		}
		return w;
	}
	/**
	 * 初期状態の洞窟を生成する。
	 */
	static void generateCave() {
		// Floor height b is always totalWallHeight - v, so a taller ceiling means an equally
		// shorter floor.
		int v = Game.totalWallHeight/2;
		int i = 0;
		for(i = 0; i < 50; i++) {
			v = randomStep(v);
			int b = Game.totalWallHeight - v;
			// Columns are 1.08 apart with width 1, so x runs from -20.0 to 32.92.
			double x = -20.0 + i*1.08;
			spawnCeilingBlock(x, v);
			spawnFloorBlock(x, b);
		}
		// After the loop i is 50, so this stores 34.0, the x where the next column belongs.
		// ceilingHeight keeps the last ceiling height for spawnCaveColumn.
		Game.renderer.nextColumnX = -20.0 + i*1.08;
		Game.renderer.ceilingHeight = v;
	}
	
	/**
	 * 天井と床の高さを一段ずつ変化させて次の列を生成する。
	 * @param x 生成する列のx座標
	 */
	static void spawnCaveColumn( double x) {
		// Starts from the height stored by generateCave or the previous call, so adjacent columns
		// differ by at most one unit.
		int v = Game.renderer.ceilingHeight;
		v = randomStep(v);
		int w = Game.totalWallHeight - v;
		advanceCave(x, v, w);
		Game.renderer.ceilingHeight = v;
	}
	/**
	 * Stands a block b * 0.4 tall on the scroller's bottom edge by centering it half its height
	 * above that edge; if the first 200 slots are all live, nothing spawns.
	 */
	static void spawnFloorBlock(double x, double b) {
		// 死んでいるCaveBlockを探す
		for(int i = 0; i < 200; i++) {
			if(Game.caveBlocks[i].kind != 0) {
				continue;
			}
			Game.caveBlocks[i].kind = 1;
			Game.caveBlocks[i].isMoving = 0;
			Game.caveBlocks[i].spawnType = 0;
			Game.caveBlocks[i].x = x;
			Game.caveBlocks[i].y = Game.scroller.y - Game.scroller.height/2 + b*0.4/2;
			Game.caveBlocks[i].z = 0;
			Game.caveBlocks[i].velocityX = 0;
			Game.caveBlocks[i].velocityY = 0;
			Game.caveBlocks[i].velocityZ = 0;
			Game.caveBlocks[i].width = 1;
			Game.caveBlocks[i].height = b*0.4;
			Game.caveBlocks[i].initialWidth = Game.caveBlocks[i].width;
			Game.caveBlocks[i].initialHeight = Game.caveBlocks[i].height;
			break;
		}
	}
	/**
	 * Like spawnFloorBlock, but hangs the block from the scroller's top edge.
	 */
	static void spawnCeilingBlock(double x, int v) {
		// 死んでいるCaveBlockを探す
		for(int i = 0; i < 200; i++) {
			if(Game.caveBlocks[i].kind != 0) {
				continue;
			}
			Game.caveBlocks[i].kind = 1;
			Game.caveBlocks[i].isMoving = 0;
			Game.caveBlocks[i].spawnType = 0;
			Game.caveBlocks[i].x = x;
			Game.caveBlocks[i].y = Game.scroller.y + Game.scroller.height/2 - v*0.4/2;
			Game.caveBlocks[i].z = 0;
			Game.caveBlocks[i].velocityX = 0;
			Game.caveBlocks[i].velocityY = 0;
			Game.caveBlocks[i].velocityZ = 0;
			Game.caveBlocks[i].width = 1;
			Game.caveBlocks[i].height = v*0.4;
			Game.caveBlocks[i].initialWidth = Game.caveBlocks[i].width;
			Game.caveBlocks[i].initialHeight = Game.caveBlocks[i].height;
			break;
		}
	}
	static void advanceCave(double x, int v, int b) {
		// 洞窟の新しいblockをspawnさせる
		spawnCeilingBlock(x, v);
		spawnFloorBlock(x, b);
		
		// 一定回数に一度、洞窟のブリックをスポーンさせる。
		Game.renderer.blockColumns++;
		// The counter must exceed blockInterval, so an interval of 3, for example, spawns a block
		// on every fourth column.
		if(Game.renderer.blockColumns > Game.levelState.blockInterval) {
			Game.renderer.blockColumns = 0;
			int h = Game.minBlockHeight + (int)(Math.random()*(Game.levelState.blockHeightRange + 1));
			spawnMovingBlock(x, h, v, b);
		}
		// 一定回数に一度、アイテムをスポーンさせる。
		if(Game.levelState.obstaclesOn == 1) {
			Game.renderer.obstacleColumns++;
			// In the same way, an obstacle spawns every obstacleInterval + 1 columns.
			if(Game.renderer.obstacleColumns > Game.renderer.obstacleInterval) {
				Game.renderer.obstacleColumns = 0;
				Obstacle.spawn(x, v, b);
			}
		}
		
	}
	static void spawnMovingBlock(double x, int h, int v, int b) {
		for(int i = 0; i < 200; i++) {
			if(Game.caveBlocks[i].kind != 0) {
				continue;
			}
			Game.caveBlocks[i].kind = 1;
			Game.caveBlocks[i].spawnType = 1;
			double center = Math.random();
			// r in 0..end puts the block's center at unit b + h/2 + 1 + r. With v = 20, b = 20 and
			// h = 4, end is 4: r = 0 puts its bottom at unit 21, one above the floor, and r = 4
			// puts its top at unit 29.
			int end = 50 - v - b - h - 2;
			int start = 0;
			int r = (int)(center*(end - start + 1));
			Game.caveBlocks[i].x = x;
			Game.caveBlocks[i].y = Game.scroller.y - Game.scroller.height/2 + (b + h/2 + 1 + r)*0.4;
			Game.caveBlocks[i].z = 0.0;
			Game.caveBlocks[i].velocityX = 0;
			Game.caveBlocks[i].velocityY = 0;
			Game.caveBlocks[i].velocityZ = 0;
			if(Game.levelState.blocksMove == 1) {
				Game.caveBlocks[i].isMoving = 1;
				Game.caveBlocks[i].topEdge = 
						Game.scroller.y + Game.scroller.height/2 - v*0.4;
				Game.caveBlocks[i].bottomEdge = 
						Game.scroller.y - Game.scroller.height/2 + b*0.4;
				if((int)(Math.random()*2) == 0) {
					Game.caveBlocks[i].velocityY = Game.levelState.blockSpeed;
				} else {
					Game.caveBlocks[i].velocityY = -Game.levelState.blockSpeed;
				}
			} else {
				Game.caveBlocks[i].isMoving = 0;
			}
			Game.caveBlocks[i].width = 1.0;
			Game.caveBlocks[i].height = h*0.4;
			Game.caveBlocks[i].initialWidth = Game.caveBlocks[i].width;
			Game.caveBlocks[i].initialHeight = Game.caveBlocks[i].height;
			break;
		}
	}
	void moveVertically() {
		// 領域外に位置していたら死亡フラグを立てる。
		if(Game.player.x - x > 12) {
			kind = 0;
			return;
		}
		
		// y方向に上下移動する。
		if(isMoving == 1) {
			y = y + Game.deltaTime*velocityY;
			// Only the edge ahead of the motion is checked, so an overshooting block reverses once
			// rather than flipping every frame.
			if(velocityY > 0) {
				if(y + height/2 > topEdge) {
					velocityY = -velocityY;
				}
			} else {
				if(y - height/2 < bottomEdge) {
					velocityY = -velocityY;
				}
			}
		}
	}
	void update() {
		moveVertically();
	}
}
