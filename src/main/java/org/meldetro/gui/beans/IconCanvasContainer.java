package org.meldetro.gui.beans;

/**
 * Receives the index of the icon chosen inside an icon container.
 */
public interface IconCanvasContainer {

	public void select(int No);
}
