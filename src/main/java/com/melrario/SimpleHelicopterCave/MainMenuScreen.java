/*
 * Shows a menu of a sound toggle, a main-menu button and a resume button above the HUD. Touches
 * are tested in that order, so only the first button hit acts. Main menu returns to the start
 * state, and resume re-enters play.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;

import com.melrario.SimpleHelicopterCave.MeshBinder.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends ElapsedTimer {
	private Context context;
	TexturedSprite2 soundButton; TexturedSprite mainMenuButton; TexturedSprite resumeButton;
	MainMenuScreen(Context context){
		this.context = context;
        double y = Game.buttonY;
		soundButton = new TexturedSprite2(0.164, Game.unitScale * Game.scale, -0.2, 0.032, 0.032, 0.048, 0.048, UiElement.SOUND_OFF, UiElement.SOUND_ON);
		// Buttons are stacked 0.042 apart below buttonY. With buttonY at 0.0342, main menu sits at
		// -0.0498 and resume at -0.0918.
		mainMenuButton = new TexturedSprite(0, y - 0.084, -0.2, 0.256, 0.032, UiElement.MAIN_MENU);
        resumeButton = new TexturedSprite(0, y - 0.126, -0.2, 0.256, 0.032, UiElement.RESUME);
	}
	public void onTouch(double ex, double ey){
		if(soundButton.contains(ex, ey) == 1){
			Game.renderer.toggleSound();
		}
    	else if(mainMenuButton.contains(ex, ey) == 1){
    		Game.screenManager.setState(GameState2.START_GAMEN);
    	}
    	else if(resumeButton.contains(ex, ey) == 1){
    		// resetScreen stops thrust, so resuming turns it back on before play continues.
    		Game.player.startThrust();
    		Game.screenManager.setState(GameState2.PLAY);
        }
	}
	void draw(GL10 gl){
		// soundOn selects between the SOUND_OFF and SOUND_ON images.
		soundButton.draw(Game.renderer.soundOn, gl);
		mainMenuButton.draw(gl);
		resumeButton.draw(gl);
        Game.renderer.drawHud(gl);
	}
	/**
	 * Hides the banner and rectangle ads and stops the thrust.
	 */
	void resetScreen(){
		Game.screenManager.hideBannerAd();
		Game.screenManager.hideRectangleAd();
		Game.screenManager.stopThrust();
	}
}
