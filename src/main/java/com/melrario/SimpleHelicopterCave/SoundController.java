/*
 * Game.renderer must exist before the first frame, since every frame is handed straight to it.
 * Textures are loaded again on each surface creation, into the same slots, which other code reads
 * by index.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.melrario.TestApp.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GLSurfaceView's renderer: loads the textures into their slots of Game.textureIds, keeps the
 * surface's pixel size for the touch handler and draws each frame through Game.renderer.
 */
public class SoundController implements GLSurfaceView.Renderer {
	private Context context;
	SoundController(Context context) {
		this.context = context;
	}
	@Override public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Resources res = context.getResources();
		// Slots are fixed indexes: the tests look up slots 0, 1, 50 to 53 and 89 by number, so
		// moving one means changing its readers.
		Game.textureIds[0] = TextureLoader.loadTexture(gl, res, R.drawable.helicopter);
		Game.textureIds[1] = TextureLoader.loadTexture(gl, res, R.drawable.sprites);
		Game.textureIds[50] = TextureLoader.loadTexture(gl, res, R.drawable.buttons);
		Game.textureIds[51] = TextureLoader.loadTexture(gl, res, R.drawable.icons);
		Game.textureIds[52] = TextureLoader.loadTexture(gl, res, R.drawable.texts);
		Game.textureIds[53] = TextureLoader.loadTexture(gl, res, R.drawable.more_games);
		Game.textureIds[89] = TextureLoader.loadTexture(gl, res, R.drawable.digits);
	}
	@Override public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		// Stored as pixels so touches can be converted back to world units.
		Game.viewWidth = width;
		Game.viewHeight = height;
	}
	@Override public void onDrawFrame(GL10 gl) {
		Game.renderer.draw(gl);
	}
}
