/*
 * Overlay drawn during play: a pause button plus the HUD. A touch on the button pauses the game;
 * any other touch in the lower half starts thrust. Any release stops thrust, and dragging does
 * nothing.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;

import com.melrario.SimpleHelicopterCave.MeshBinder.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class PauseOverlay extends Entity{
	private Context context;
	TexturedSprite pauseButton;
	PauseOverlay(Context context){
		this.context = context;
    	// With scale 1, pby is 0.0132 - 0.132 + 0.025 = -0.0938. The last two size values are
    	// three times the hit size of 0.028.
    	double pbx = 0.17500000000000002; double pby = Game.unitScale * Game.scale - Game.unitScale * 10.0 + 0.025;
    	double pbw = 0.027999999999999997; double pbh = 0.027999999999999997;
    	double pbtw = 0.08399999999999999; double pbth = 0.08399999999999999;
    	pauseButton = new TexturedSprite(pbx, pby, -0.2, pbw, pbh, pbtw, pbth, UiElement.PAUSE_BUTTON);
	}
	void resetScreen(){
		Game.screenManager.hideBannerAd();
		Game.screenManager.hideRectangleAd();
		Game.screenManager.hideResultBannerAd();
	}
	void draw(GL10 gl){
		pauseButton.draw(gl);
        Game.renderer.drawHud(gl);
	}
    public void onTouch(double ex, double ey){
    	if(pauseButton.contains(ex, ey) == 1){
    		Game.screenManager.setState(GameState2.PAUSE);
    	}
    	else{
    		// A touch in the upper half that misses the button neither pauses nor starts thrust.
    		if(ey < 0){
        		Game.player.startThrust();
        	}
    	}
    }
    public void onDrag(double ex, double ey){
    	
    }
    /**
     * Lifting the finger stops thrust, wherever it happens.
     */
    public void onRelease(double ex, double ey){
    	Game.player.stopThrust();
    }
}
