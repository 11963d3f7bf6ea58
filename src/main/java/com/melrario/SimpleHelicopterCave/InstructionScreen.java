/*
 * Shows a tap-and-hold prompt above the HUD before play. Resetting hides all three ads, and a
 * touch in the lower half of the world starts play.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;

import com.melrario.SimpleHelicopterCave.MeshBinder.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class InstructionScreen {
	private Context context;
	TexturedSprite tapText;
	InstructionScreen(Context context){
		this.context = context;
        tapText = new TexturedSprite(0.0, Game.unitScale * Game.scale - 0.2, -0.9, 0.23199999999999998, 0.06, UiElement.TAP_AND_HOLD_TO_RISE_TEXT);
	}
	void resetScreen(){
		Game.screenManager.hideBannerAd();
		Game.screenManager.hideRectangleAd();
		Game.screenManager.hideResultBannerAd();
	}
    public void onTouch(double ex, double ey){
    	// World y is flipped and centred on the view, so a negative ey means the finger is below
    	// the middle of the screen.
    	if(ey < 0){
        	Game.screenManager.setState(GameState2.PLAY);
    	}
    }
	void draw(GL10 gl){
        tapText.draw(gl);
        Game.renderer.drawHud(gl);
	}
}
