package org.meldetro.gui.ide;

import java.awt.Image;

import org.meldetro.gui.beans.IconCanvas;

/**
 * A scroll arrow of the palette: two frames, the second its disabled look.
 */
class ArrowIconCanvas extends IconCanvas {
	public ArrowIconCanvas(Image Bean, int No) {
		// The image holds both frames.
		super(Bean, No, 2);
	}
}
