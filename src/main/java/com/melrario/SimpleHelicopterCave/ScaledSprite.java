package com.melrario.SimpleHelicopterCave;

/**
 * scaleX and scaleY stay 0.0 until assigned.
 */
public class ScaledSprite extends Entity {
	double scaleX;
	double scaleY;
}
