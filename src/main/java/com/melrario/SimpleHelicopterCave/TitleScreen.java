/*
 * Start screen with a title, a link button and a start button. The link button opens
 * Game.moreGamesUrl through an ACTION_VIEW intent. The start button restarts the renderer and
 * moves to TAP_TO_START.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melrario.SimpleHelicopterCave.MeshBinder.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class TitleScreen {
	private Context context;
	TexturedSprite moreGamesButton; TexturedSprite titleSprite; TexturedSprite startButton;
	TitleScreen(Context context){
		this.context = context;
        // y is worldHeight/2 minus half of the 0.054 height, which puts the button's top edge on
        // the top of the world.
        moreGamesButton = new TexturedSprite(0.0, Game.worldHeight/2.0 - 0.027, -0.9, 0.4, 0.054, UiElement.MORE_GAMES_30_1000);
        titleSprite = new TexturedSprite(0.0, Game.titleY, -0.9, 0.36000000000000004, 0.07200000000000001, UiElement.APP_NAME_TEXT);
        // Same row as the resume button in MainMenuScreen, for example -0.0918 when buttonY is
        // 0.0342.
        startButton = new TexturedSprite(0.0, Game.buttonY - 0.126, -0.9, 0.256, 0.032, UiElement.START);
	}
	/**
	 * Hides the ads, then resets the game, then regenerates the cave. The cave is built after
	 * resetGame.
	 */
	void resetScreen(){
		Game.screenManager.hideBannerAd();
		Game.screenManager.hideRectangleAd();
		Game.screenManager.hideResultBannerAd();
		Game.renderer.resetGame(0, 2, 0);
		CaveBlock.generateCave();
	}
	public void onTouch(double ex, double ey){
    	// The link button is tested first, and a touch on neither button does nothing.
    	if(moreGamesButton.contains(ex, ey) == 1){
    		Uri uri = Uri.parse(Game.moreGamesUrl);
    		Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
    		context.startActivity(myIntent);
    	}
    	else if(startButton.contains(ex, ey) == 1){
    		Game.renderer.restart();
    		Game.screenManager.setState(GameState2.TAP_TO_START);
    	}
	}
	public void draw(GL10 gl){
		titleSprite.draw(gl);
		moreGamesButton.draw(gl); startButton.draw(gl);
	}
}
