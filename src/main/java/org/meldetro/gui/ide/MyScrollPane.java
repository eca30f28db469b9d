/*
 * Scroll pane reporting a zero minimum size, so containers can shrink it completely.
 */
package org.meldetro.gui.ide;

import javax.swing.JScrollPane;

import java.awt.Dimension;

class MyScrollPane extends JScrollPane {

	public MyScrollPane() {
		super();
	}

	public Dimension getMinimumSize() { return new Dimension(); }
}
