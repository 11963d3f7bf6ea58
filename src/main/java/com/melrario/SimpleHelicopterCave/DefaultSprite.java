/*
 * Entity preset to width 30, height 20 and zoom 1, giving scaleX 30 and scaleY 20.
 */
package com.melrario.SimpleHelicopterCave;

public class DefaultSprite extends Entity {
	double scaleX;
	double scaleY;
	DefaultSprite() {
		super();
		width = 30.0;
		height = 20.0;
		zoom = 1.0;
		scaleX = width / zoom;
		scaleY = height / zoom;
	}
}
