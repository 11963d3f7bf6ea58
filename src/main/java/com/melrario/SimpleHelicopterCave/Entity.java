/*
 * Bare mutable record of position, velocity, orientation, size and zoom with no behavior; sprite
 * classes extend it and set these public fields directly.
 */
package com.melrario.SimpleHelicopterCave;

public class Entity {
	public double x;
	public double y;
	public double z;
	public int kind;
	public double velocityX;
	public double velocityY;
	public double velocityZ;
	public double angle;
	public double scale;
	public double rotation;
	public double width;
	public double height;
	public double zoom;
}
