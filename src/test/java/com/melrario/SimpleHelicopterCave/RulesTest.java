/*
 * Tests single rules without launching the app. Each test builds or assigns just the Game statics
 * it touches, such as the scroller, the player and the object pools, so its results depend on
 * nothing else. GameRenderer is built with a null argument where only its level lookup is used.
 */
package com.melrario.SimpleHelicopterCave;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import gl.StandInGL;

/** The rules the jobs rest on: cave steps, hit tests, digits, the level table and the pools. */
public class RulesTest {
    @Test public void randomStepNeverLeavesTheCeilingBounds() {
        Set<Integer> low = new HashSet<>(), high = new HashSet<>(), middle = new HashSet<>();
        // Three hundred draws make it near certain that every possible step shows up at least
        // once.
        for (int i = 0; i < 300; i++) {
            low.add(CaveBlock.randomStep(Game.minCeilingHeight + 1));
            high.add(CaveBlock.randomStep(Game.maxCeilingHeight - 1));
            middle.add(CaveBlock.randomStep(15));
        }
        // Next to the lower bound, only staying or going up occurs, so from min + 1 the step never
        // reaches min; the same holds at the upper bound.
        assertEquals(Set.of(Game.minCeilingHeight + 1, Game.minCeilingHeight + 2), low);
        assertEquals(Set.of(Game.maxCeilingHeight - 2, Game.maxCeilingHeight - 1), high);
        // In the middle of the range, the step is -1, 0 or +1.
        assertEquals(Set.of(14, 15, 16), middle);
    }

    @Test public void hitBoxCountsItsEdgesAsOutside() {
        // With centre (0.1, 0.2), the asserts place the edges at x 0.0 and 0.2 and at y 0.15 and
        // 0.25, and each edge counts as outside.
        HitBox box = new HitBox(0.1, 0.2, -0.2, 0.2, 0.1);
        assertEquals(1, box.contains(0.1, 0.2));
        assertEquals(1, box.contains(0.19, 0.24));
        assertEquals(0, box.contains(0.0, 0.2));
        assertEquals(0, box.contains(0.2, 0.2));
        assertEquals(0, box.contains(0.1, 0.15));
        assertEquals(0, box.contains(0.1, 0.25));
        box.active = 0;
        assertEquals(0, box.contains(0.1, 0.2));
    }

    @Test public void fiveDigitsSplitKeepingHigherDigitsInTheFirst() {
        assertArrayEquals(new float[][] {Meshes.digit4TexCoords, Meshes.digit0TexCoords, Meshes.digit7TexCoords, Meshes.digit2TexCoords, Meshes.digit1TexCoords}, digits(40721));
        // A six-digit value still draws five digits, 0,3,4,5,6 for 123456; a negative value draws
        // none.
        assertArrayEquals(new float[][] {Meshes.digit0TexCoords, Meshes.digit3TexCoords, Meshes.digit4TexCoords, Meshes.digit5TexCoords, Meshes.digit6TexCoords}, digits(123456));
        assertEquals(0, digits(-5).length);
    }

    float[][] digits(int number) {
        StandInGL gl = new StandInGL();
        DigitRenderer.drawNumber(number, 0, 0, 5, 0.014, 1.0, gl.gl);
        return gl.drawnTexCoords.toArray(new float[0][]);
    }

    @Test public void levelsOutsideTheTableReadRowZero() {
        GameRenderer renderer = new GameRenderer(null);
        // Levels outside the table, below or above, fall back to row 0; level 19 reads row 11.
        assertEquals(0, renderer.levelToIndex(-1));
        assertEquals(0, renderer.levelToIndex(40));
        assertEquals(11, renderer.levelToIndex(19));
    }

    @Test public void stagesGetFasterAndTurnOnMovingBlocksHazardsAndFallingObstacles() {
        GameRenderer renderer = new GameRenderer(null);
        int[] first = Game.levelTable[renderer.levelToIndex(0)];
        int[] last = Game.levelTable[renderer.levelToIndex(19)];
        // Stage 0's speed column is negative, and from stage 1 on the speed never falls below 17
        // or below the previous stage.
        assertTrue(first[30] < 0);
        int speed = 17;
        for (int stage = 1; stage <= 19; stage++) {
            int[] row = Game.levelTable[renderer.levelToIndex(stage)];
            assertTrue(row[30] >= speed);
            speed = row[30];
        }
        assertTrue(speed > 17);
        // Columns 13, 50 and 60 are off at stage 0 and on at stage 19.
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(first[13], first[50], first[60]));
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(last[13], last[50], last[60]));
        // Column 10 is smaller at the last stage, and columns 11, 52 and 61 are positive.
        assertTrue(last[10] < first[10] && last[11] > 0 && last[52] > 0 && last[61] > 0);
    }

    @Test public void movingBlocksBounceBetweenCeilingAndFloor() {
        Game.scroller = new DefaultSprite();
        Game.player = new Helicopter2();
        Game.levelState = new GameState();
        Game.levelState.blocksMove = 1;
        Game.levelState.blockSpeed = 6;
        // A fixed 1/60 s step makes 600 updates equal ten seconds of motion.
        Game.deltaTime = 1.0 / 60;
        for (int i = 0; i < 200; i++) Game.caveBlocks[i] = new CaveBlock();
        // Ceiling 12 and floor 14 leave a gap from 10 - 4.8 = 5.2 down to -10 + 5.6 = -4.4,
        // checked with 0.1 of slack.
        CaveBlock.spawnMovingBlock(0, 4, 12, 14);
        CaveBlock block = Game.caveBlocks[0];
        assertEquals(6, Math.abs(block.velocityY), 0);
        int turns = 0;
        for (int i = 0; i < 600; i++) {
            double velocity = block.velocityY;
            block.update();
            if (velocity != block.velocityY) turns++;
            assertTrue(block.y + block.height / 2 <= 10 - 12 * 0.4 + 0.1 && block.y - block.height / 2 >= -10 + 14 * 0.4 - 0.1);
        }
        // At 6 units per second, ten seconds must bring at least four bounces.
        assertTrue(turns >= 4);
    }

    @Test public void hazardsSpawnInsideTheGapWhileASlotIsFree() {
        Game.scroller = new DefaultSprite();
        for (int i = 0; i < 10; i++) Game.obstacles[i] = new Obstacle();
        // Ten spawns fill every slot; with v 20 and b 5, each hazard must sit between -8 and 2.
        for (int i = 0; i < 10; i++) Obstacle.spawn(7.0, 20, 5);
        for (Obstacle hazard : Game.obstacles) {
            assertEquals(7.0, hazard.x, 0);
            assertTrue(hazard.y - 0.5 >= -10 + 5 * 0.4 && hazard.y + 0.5 <= 10 - 20 * 0.4);
        }
        Game.obstacles[3].kind = 0;
        Obstacle.spawn(9.0, 15, 15);
        assertEquals(9.0, Game.obstacles[3].x, 0);
        // All slots are full again, so this spawn is dropped.
        Obstacle.spawn(11.0, 15, 15);
        for (Obstacle hazard : Game.obstacles) assertNotEquals(11.0, hazard.x, 0);
    }

    @Test public void projectilesSpawnOnlyIntoAFreeSlot() {
        for (int i = 0; i < 20; i++) {
            Game.projectiles[i] = new Projectile();
            Game.projectiles[i].kind = 1;
        }
        // All 20 slots are busy, so no projectile moves from x 0.
        Projectile.spawn(3.0, 4.0);
        for (Projectile projectile : Game.projectiles) assertEquals(0.0, projectile.x, 0);
        Game.projectiles[7].kind = 0;
        Projectile.spawn(3.0, 4.0);
        assertEquals(3.0, Game.projectiles[7].x, 0);
        assertEquals(4.0, Game.projectiles[7].y, 0);
    }
}
