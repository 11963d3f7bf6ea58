package com.melrario.SimpleHelicopterCave;

/**
 * offsetX and offsetY stay 0.0 until assigned.
 */
public class ScaledSprite extends Entity {
	double offsetX;
	double offsetY;
}
