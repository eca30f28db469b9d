/*
 * A plain pop-up window that draws one line of hint text in black on white inside a one-pixel
 * frame, sizing itself from the font on every paint.
 */
package org.meldetro.gui.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;

class HintWindow extends Window {
	String Hint;

    public HintWindow(Frame F, String Hint) {
		super(F);
		this.Hint = Hint;
		setBackground(Color.white);
	}

	public void paint(Graphics G) {
		FontMetrics theFont = G.getFontMetrics();
		int Height = theFont.getHeight() + 2;
		int Width = theFont.stringWidth(Hint) + 10;
		Dimension D = getToolkit().getScreenSize();
		Point P = getLocation();
		setSize(Width, Height);
		// The window is shifted left when it would pass the right screen edge, e.g. 50 pixels wide
		// at x 1000 on a 1024 screen moves to x 974.
		if (P.x + Width > D.width) { // do not want it beyond the limit
			setLocation(D.width - Width, P.y);
		}
		G.setColor(Color.black);
		G.drawString(Hint, 5, Height - 4);
		G.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
	}
}
