/*
 * A thin, tall wall entity sized 0.3 by 20, with zoom set to the larger side, 20, and its starting
 * size kept in initialWidth and initialHeight.
 */
package com.melrario.SimpleHelicopterCave;

public class Wall extends Entity
{
    double initialWidth;
    double initialHeight;
    int scored = 0;
    
    Wall(){
     width = 0.3;
     height = 20.0;
     
     zoom = (width > height) ? (width/1.0) : (height/1.0);
     
     initialWidth = width;
     initialHeight = height;
    }
    
}
