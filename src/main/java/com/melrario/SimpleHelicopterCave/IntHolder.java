/*
 * A mutable int box, so a method can hand back an index through its argument.
 */
package com.melrario.SimpleHelicopterCave;

public class IntHolder {
    public int index;
}
