package org.meldetro.gui.beans;

import java.awt.event.ActionListener;

/**
 * Told when a SpeedButton is pressed, and when the mouse enters or leaves it.
 */
public interface SpeedListener extends ActionListener {
	/**
	 * Unlike actionPerformed, these are called whether or not the button is enabled.
	 */
	public void speedEntered(SpeedButton button);
	public void speedExited(SpeedButton button);
}
