/*
 * Entity with a fixed 0.3 by 20 size, zoom set to the larger side, 20, and its initial size saved.
 */
package com.melrario.SimpleHelicopterCave;

public class Helicopter extends Entity{
	double initialWidth;
	double initialHeight;
	Helicopter() {
		width = 0.3;
		height = 20;
		if(width > height) {
			zoom = width/1.0;
		} else {
			zoom = height/1.0;
		}
		initialWidth = width;
		initialHeight = height;
	}
}
