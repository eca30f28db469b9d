package org.meldetro.gui.ide;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * The bar shown where the split pane's divider is dragged to.
 */
class Divider extends Canvas {
	public void paint(Graphics G) {
		G.setColor(Color.darkGray);
		// Fills its whole bounds, so the bar is as thick as the size it is given.
		G.fillRect(0, 0, getSize().width, getSize().height);
	}
}
