/*
 * A hit box that draws one textured quad. Both constructors ask MeshBinder for the texture and
 * mesh frame of a UI element. draw binds those and renders the quad at the box centre.
 */
package com.melrario.SimpleHelicopterCave;

import com.melrario.SimpleHelicopterCave.MeshBinder.UiElement;

import javax.microedition.khronos.opengles.GL10;

public class TexturedSprite extends HitBox {
	int texture; int frame;
    /**
     * setElementState returns two indices through the holders. texture indexes Game.textureIds,
     * and frame is passed to bindPointers.
     */
    TexturedSprite(double x, double y, double z, double w, double h, double tw, double th, UiElement uiElement){
    	super(x, y, z, w, h, tw, th);
    	IntHolder ih = new IntHolder(); IntHolder ih2 = new IntHolder();
        MeshBinder.setElementState(uiElement, ih, ih2);
        texture = ih.index; frame = ih2.index;
    }
    /**
     * Same lookup as the constructor above, but passes only position and size to the base.
     */
    TexturedSprite(double x, double y, double z, double w, double h, UiElement uiElement){
    	super(x, y, z, w, h);
    	IntHolder ih = new IntHolder(); IntHolder ih2 = new IntHolder();
        MeshBinder.setElementState(uiElement, ih, ih2);
        texture = ih.index; frame = ih2.index;
    }
    void draw(GL10 gl){
    	// The sprite is drawn only when active is exactly 1.
    	if(active != 1) return;
        // Opaque white, so the texture is shown unmodulated.
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Vertex and texture pointers have to be bound before glDrawArrays below reads them.
        MeshBinder.bindPointers(frame, gl);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, Game.textureIds[texture]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR); gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Push and pop keep this translate and scale from leaking into later draws.
        gl.glPushMatrix();
        gl.glTranslatef((float)this.centerX, (float)this.centerY, (float)this.z);
        // Both x and y are scaled by baseWidth; the box height plays no part in drawing.
        gl.glScalef((float)this.baseWidth, (float)this.baseWidth, 1);
        // Six vertices form two triangles, which is one quad.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
        gl.glPopMatrix();
    }
}
