/*
 * Runs the result display as timed phases over the HUD. restart enters START and resets stage,
 * thrust and cave blocks through Game.screenManager. Each draw call then moves START to
 * SHOW_CLEAR_TEXT once elapsedSeconds exceeds 1, and on to SHOW_MENU once it exceeds 2, both
 * counted from the startTime that setState resets. Entering SHOW_MENU notifies screenManager, and
 * only in that phase does touching the main-menu text switch to START_GAMEN.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class ResultScreen extends ElapsedTimer{
	static enum Phase{START, SHOW_CLEAR_TEXT, SHOW_MENU, NOT_USED};
	Phase state;
	Phase previousState;
	private Context context;
	TexturedSprite perfectText;
	TexturedSprite clearText;
	TexturedSprite highScoreText;
	TexturedSprite gameOverText;
	
	TexturedSprite mainMenuText;
	ResultScreen(Context c) {
		previousState = Phase.NOT_USED;
		// Until restart the phase is NOT_USED, in which draw shows only the HUD and touches are
		// ignored.
		state = Phase.NOT_USED;
		
		context = c;
		perfectText = new TexturedSprite(0, Game.laneCount*Game.marginY,
				-0.20, 0.120, 0.32000000000000006, MeshBinder.UiElement.TELL_PERFECT_TEXT);
		clearText = new TexturedSprite(0, Game.laneCount*Game.marginY, 
				-0.20, 0.10400000000000001, 0.32000000000000006, MeshBinder.UiElement.TELL_CLEAR_TEXT);
		highScoreText = new TexturedSprite(0, Game.laneCount*Game.marginY,
				-0.20, 0.168, 0.032, MeshBinder.UiElement.TELL_HIGH_SCORE_TEXT);
		gameOverText = new TexturedSprite(0, Game.laneCount*Game.marginY, 
				-0.20, 0.16000000000000003, 0.032, MeshBinder.UiElement.TELL_GAME_OVER_TEXT);
		
		
		
		mainMenuText = new TexturedSprite(0, Game.buttonY - 0.126, 
				-0.20, 0.256, 0.032, MeshBinder.UiElement.MAIN_MENU);
		
	}
	public void onTouch(double x, double y) {
		switch(state) {
		case START:{
			break;
		}
		case SHOW_CLEAR_TEXT:{
			break;
		}
		case SHOW_MENU:{
			if(mainMenuText.contains(x, y) == 1){
				Game.screenManager.setState(GameState2.START_GAMEN);
			}
			break;
		}
		}
	}
	
	/**
	 * 画面を変化させるのに利用する。
	 * @param s 新しいフェーズ
	 */
	void setState(Phase s) {
		// 時間経過測定開始
		previousState = state;
		state = s;
		// Every phase change restarts the clock, so the thresholds in draw count from entering the
		// current phase.
		startTime = System.currentTimeMillis();
		switch(state) {
		case START:{
			break;
		}
		case SHOW_CLEAR_TEXT:{
			break;
		}
		case SHOW_MENU:{
			Game.screenManager.onResultMenu();
			break;
		}
		}
	}
	void draw(GL10 gl) {
		Game.renderer.drawHud(gl);
		switch(state) {
		case START:{
			if(elapsedSeconds() > 1) {
				setState(Phase.SHOW_CLEAR_TEXT);
			}
			break;
		}
		case SHOW_CLEAR_TEXT:{
			// The clear text is drawn even on the frame that switches phase, so it stays on screen
			// with no blank frame before the menu.
			if(elapsedSeconds() > 2) {
				setState(Phase.SHOW_MENU);
			}
			clearText.draw(gl);
			break;
		}
		case SHOW_MENU:{
			// perfect takes priority over newBest; if neither is 1, the clear text stays.
			if(Game.renderer.perfect == 1) {
				perfectText.draw(gl);
			} else if(Game.renderer.newBest == 1) {
				highScoreText.draw(gl);
			} else {
				clearText.draw(gl);
			}
			mainMenuText.draw(gl);
			break;
			
		}
		}
	}
	
	void restart() {
		previousState = Phase.NOT_USED;
		setState(Phase.START);
		Game.screenManager.resetStage();
		Game.screenManager.stopThrust();
		Game.screenManager.resetCaveBlocks();
	}
}
