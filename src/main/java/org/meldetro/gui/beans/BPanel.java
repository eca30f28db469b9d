/*
 * Draws a panel frame of up to two bevels separated by BorderWidth, with an optional title above
 * the inner bevel. getInsets and paint both derive their offsets from getFrameWidth and the height
 * of the title font, so children laid out inside the insets stay clear of the frame. The setters
 * only invalidate, so new insets take effect at the next layout.
 */
package org.meldetro.gui.beans;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel framed by an outer and an inner bevel, BorderWidth pixels apart, with an optional title
 * at the top. A bevel is 0 for none, 1 raised or 2 lowered; the frame and the title are reported
 * in getInsets.
 */
public class BPanel extends Panel {
	/**
	 * Pixels per bevel; paintBevel draws this many nested one-pixel outlines.
	 */
	private static final int BevelWidth = 2;
	private String Title;
	private int Outer = 1;
	private int Inner = 2;
	private int BorderWidth = 2;

	public BPanel() {
		super();
	}

	public BPanel(String Title) {
		this();
		this.Title = Title;
	}

	public void setInner(int Inner) {
		this.Inner = Inner;
		invalidate();
	}

	public void setOuter(int Outer) {
		this.Outer = Outer;
		invalidate();
	}

	public void setBorderWidth(int BorderWidth) {
		this.BorderWidth = BorderWidth;
		invalidate();
	}

	private FontMetrics getTitleMetrics() {
		Font F = getFont();
		// Before the panel has a font, a 12-point Dialog font is measured so the insets still
		// reserve room for the title.
		return getFontMetrics(F != null ? F : new Font("Dialog", Font.PLAIN, 12));
	}

	private int getFrameWidth() {
		// With both bevels on and the default BorderWidth of 2, this is 2 + 2 + 2 = 6 pixels on
		// each side.
		return ((Outer != 0) ? BevelWidth : 0) + BorderWidth + ((Inner != 0) ? BevelWidth : 0);
	}

	public Insets getInsets() {
		int W = getFrameWidth();
		int T = (Title != null) ? getTitleMetrics().getHeight() : 0;
		// Only the top inset grows by the title height; for example, 6 + 15 = 21 with a 15-pixel
		// line.
		return new Insets(W + T, W, W, W);
	}

	private void paintBevel(Graphics G, int Type, int X, int Y, int Width, int Height) {
		for (int I = 0; I < BevelWidth; I++) {
			// Type 1 (raised) draws the top and left edges white and the bottom and right gray;
			// any other type swaps the two, which gives the lowered look.
			G.setColor((Type == 1) ? Color.white : Color.gray);
			G.drawLine(X + I, Y + I, X + Width - 1 - I, Y + I);
			G.drawLine(X + I, Y + I, X + I, Y + Height - 1 - I);
			G.setColor((Type == 1) ? Color.gray : Color.white);
			G.drawLine(X + I, Y + Height - 1 - I, X + Width - 1 - I, Y + Height - 1 - I);
			G.drawLine(X + Width - 1 - I, Y + I, X + Width - 1 - I, Y + Height - 1 - I);
		}
	}

	public void paint(Graphics G) {
		int Width = getSize().width, Height = getSize().height;
		int T = 0;
		if (Title != null) {
			FontMetrics FM = getTitleMetrics();
			T = FM.getHeight();
			G.setColor(getForeground() != null ? getForeground() : Color.black);
			// The title's baseline is one ascent below the frame width, so the text starts inside
			// the outer frame.
			G.drawString(Title, getFrameWidth(), getFrameWidth() + FM.getAscent());
		}
		if (Outer != 0) paintBevel(G, Outer, 0, 0, Width, Height);
		if (Inner != 0) {
			// The inner bevel starts after the outer bevel and the border, and it is shifted down
			// and shortened by the title height T.
			int D = ((Outer != 0) ? BevelWidth : 0) + BorderWidth;
			paintBevel(G, Inner, D, D + T, Width - 2 * D, Height - 2 * D - T);
		}
		G.setColor(getForeground());
		super.paint(G);
	}
}
