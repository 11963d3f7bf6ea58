/*
 * Converts milliseconds since startTime, a System.currentTimeMillis reading, into seconds; for
 * example, 1500 ms gives 1.5.
 */
package com.melrario.SimpleHelicopterCave;

public class ElapsedTimer {
	long startTime;
	double elapsedSeconds() {
		return (System.currentTimeMillis() - startTime) / 1000.0;
	}
}
