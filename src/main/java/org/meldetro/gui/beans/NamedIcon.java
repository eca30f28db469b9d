package org.meldetro.gui.beans;

import java.awt.Image;

/**
 * Something listed with both an image and a display name.
 */
public interface NamedIcon {

	public Image getIcon();

	public String getName();

}
