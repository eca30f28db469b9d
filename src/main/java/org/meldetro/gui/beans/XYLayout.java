/*
 * Lays out nothing: children keep their own bounds, and only a size big enough to hold them all is
 * reported.
 */
package org.meldetro.gui.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * Leaves each child where setLocation and setSize put it; the preferred size holds them all.
 */
public class XYLayout implements LayoutManager {
	public void addLayoutComponent(String Name, Component C) {}

	public void removeLayoutComponent(Component C) {}

	public Dimension preferredLayoutSize(Container Parent) {
		// The union starts at the origin, and the size adds the union's offset, so a single child
		// at (10,20) sized 50x30 gives 60x50.
		Rectangle R = new Rectangle();
		for (int I = 0; I < Parent.getComponentCount(); I++)
			R = R.union(Parent.getComponent(I).getBounds());
		return new Dimension(R.x + R.width, R.y + R.height);
	}

	public Dimension minimumLayoutSize(Container Parent) {
		return preferredLayoutSize(Parent);
	}

	public void layoutContainer(Container Parent) {}
}
