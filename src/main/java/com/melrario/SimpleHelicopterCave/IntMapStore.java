/*
 * Holds int pairs in one static Hashtable shared by every caller; put overwrites any earlier value
 * for the same key.
 */
package com.melrario.SimpleHelicopterCave;

import java.util.Hashtable;
import java.util.Map;

public class IntMapStore {
	private static Map<Integer, Integer> cache = new Hashtable<Integer, Integer>();
	public final static void put(final int key, final int value) {
		cache.put(key, value);
	}
}
