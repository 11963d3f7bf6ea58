/*
 * Screen states passed to Game.screenManager.setState; ResultScreen's menu switches to
 * START_GAMEN.
 */
package com.melrario.SimpleHelicopterCave;

public enum GameState2 {
    PLAY,
    PAUSE,
    CLEAR,
	GAME_OVER,
	TAP_TO_START,
	START_GAMEN,
	QUIT_CONFIRM,
	NOT_USED
}
