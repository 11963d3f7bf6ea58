/*
 * Two-faced textured quad that resolves its front and back UiElements into texture slots and frame
 * numbers once, then draws one face at the box center.
 */
package com.melrario.SimpleHelicopterCave;

import javax.microedition.khronos.opengles.GL10;

public class TexturedSprite2 extends HitBox {
	/**
	 * These are copied from setElementState at construction, so draw does no enum lookup.
	 */
	int frontTexture, frontFrame, backTexture, backFrame;
	TexturedSprite2(double x, double y, double z, double w,
			double h, double tw, double th,
			MeshBinder.UiElement front, MeshBinder.UiElement back) {
		super(x, y, z, w, h, tw, th);
		IntHolder tmptexture = new IntHolder(), tmpframe =  new IntHolder();
		MeshBinder.setElementState(front, tmptexture, tmpframe);
		frontTexture = tmptexture.index;
		frontFrame = tmpframe.index;
		IntHolder backtexture = new IntHolder(), backframe =  new IntHolder();
		MeshBinder.setElementState(back, backtexture, backframe);
		backTexture = backtexture.index;
		backFrame = backframe.index;
	}
	// Draws the front (side 0) or back face of the sprite.
	void draw(int side, GL10 gl) {
		// Nothing is drawn unless active is exactly 1.
		if (active == 1) {
			gl.glColor4f(1, 1, 1, 1);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnable(GL10.GL_BLEND);
			// Side 0 selects the front, and any other value selects the back.
			MeshBinder.bindPointers(side == 0 ? frontFrame : backFrame, gl);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, side == 0 ? Game.textureIds[frontTexture]
					: Game.textureIds[backTexture]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_LINEAR);
			gl.glPushMatrix();
			gl.glTranslatef((float) centerX, (float) centerY, (float) z);
			// Both axes scale by baseWidth, so the quad's aspect ratio comes only from its mesh
			// vertices.
			gl.glScalef((float) baseWidth, (float) baseWidth, 1);
			// Six vertices make the two triangles of one quad.
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
			gl.glPopMatrix();
		}
	}
}
