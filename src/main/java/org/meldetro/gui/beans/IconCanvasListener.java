package org.meldetro.gui.beans;

/**
 * Callback an IconCanvas makes with its index when pressed while enabled.
 */
public interface IconCanvasListener {

	public void select(int No);
}
