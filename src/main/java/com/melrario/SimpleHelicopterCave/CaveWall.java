/*
 * An entity sized 0.3 by 20.0 whose zoom is its larger side, 20.0, with that starting size kept.
 */
package com.melrario.SimpleHelicopterCave;

public class CaveWall extends Entity{
	double initialWidth; double initialHeight;
	CaveWall(){
    	width = 0.3; height = 20.0;
        zoom = (width > height) ? width / 1.0 : height / 1.0;
    	initialWidth = width; initialHeight = height;
	}
}
