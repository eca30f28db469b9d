/*
 * An icon button that draws one slice of a horizontal strip image inside a 3D border, and swaps
 * the border colours when selected. A press while enabled is sent to every registered
 * IconCanvasListener with the icon's index No. It also drives the hint pop-up through one
 * HintThread shared by all instances. Entering the icon starts the thread, moving or dragging
 * moves the hint, and leaving or clicking closes it. setEnabled and the States count choose which
 * slice of the strip is shown.
 */
package org.meldetro.gui.beans;

import javax.swing.JComponent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

public class IconCanvas extends JComponent implements MouseListener, MouseMotionListener {
	private Vector Listeners = new Vector();
	protected int IconWidth = 36;
	protected int IconHeight = 36;
	protected boolean Selected = false;
	protected boolean Disabled = false;
	/**
	 * Horizontal pixel offset into the strip image of the slice now shown; 0 is the first slice.
	 */
	protected int RealImagePos;
	/**
	 * Number of slices that Bean holds side by side; the image is drawn States times the inner
	 * width wide.
	 */
	protected int States = 1;
	protected Image Bean;
	/**
	 * Static, so all icon canvases share one hint thread; each handler closes the old one before
	 * starting another or after leaving.
	 */
	private static HintThread HT;
	private String IconHint;
	protected int No;
	protected boolean IsMouseInside = false;

	public IconCanvas( Image Bean, int No, int States) {
		this(Bean, No);
		this.States = States;
	}

	public IconCanvas(Image Bean, int No) {
		super();
		this.Bean = Bean;
		this.No = No;
		// Stacks icons vertically: icon No sits No * IconHeight pixels down, e.g. No 2 at y 72
		// with the default 36.
		setBounds(0, No * IconHeight, IconWidth, IconHeight);
		setBackground(Color.lightGray);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public void paint(Graphics G) {
		if (G == null) {
			return;
		}
		int Border = (Selected) ? 1 : 0;
		Rectangle Clip = G.getClipBounds();
		// Clips to the inner area two pixels in (three when selected) so only one slice of the
		// wide strip shows; the slice is picked by shifting the image left by RealImagePos.
		G.setClip(Clip.x > (2 + Border) ? Clip.x : (2 + Border), Clip.y > (2 + Border) ? Clip.y : (2 + Border) , 
				  (Clip.width < (IconWidth - 4)) ? Clip.width : (IconWidth - 4), 
				  (Clip.height < (IconHeight - 4)) ? Clip.height : (IconHeight - 4));
		G.drawImage(Bean,  2 - RealImagePos + Border, 2 + Border, States * (IconWidth - 4), IconHeight - 4, this);
		// Restores the caller's clip so the border lines below are not cut off.
		G.setClip(Clip);
// 3D border
		G.setColor(Selected ? Color.black : Color.white);
		G.drawLine(0, 0, 0, IconHeight - 1);
		G.drawLine(0, 0, IconWidth - 1, 0);
		G.setColor(Selected ? Color.white : Color.black);
		G.drawLine(IconWidth - 1, IconHeight - 1, IconWidth - 1, 0);
		G.drawLine(IconWidth - 1, IconHeight - 1, 0, IconHeight - 1);
	}

	public void select() {
		Selected = true;
		if (isShowing()) {
			repaint();
		}
	}

	public void deselect() {
		Selected = false;
		if (isShowing()) {
			repaint();
		}
	}

	public void mouseClicked(MouseEvent e) { // MouseListener
		if (HT != null) {
			HT.closeHint();
			HT = null;
		}
	}

	public void mouseReleased(MouseEvent e) { // MouseListener
	}

	public void mouseEntered(MouseEvent e) { // MouseListener
		if (!isShowing()) {
			return;
		}
		IsMouseInside = true;
		if (HT != null) {
			HT.closeHint();
			HT = null;
		}
		if (IconHint != null) {
			// The thread starts with the event's component-relative point and is then given the
			// screen point; resetHint interrupts its wait, so the one-second delay restarts at the
			// new place.
			HT = new HintThread(IconHint, e.getPoint());
			HT.start();
			try {
				Point RelPos = getLocationOnScreen();
				e.translatePoint(RelPos.x, RelPos.y);
				HT.resetHint(e.getPoint());
			} catch(IllegalComponentStateException ex) {
			}
		}
	}

	public void mouseExited(MouseEvent e) { // MouseListener
		IsMouseInside = false;
		if (HT != null) {
			HT.closeHint();
			HT = null;
		}
	}

	public void mousePressed(MouseEvent e) {  // MouseListener
		if (Disabled) {
			return;
		}
		notifyListeners();
	}

    public void setSize(int Width, int Height) {
		super.setSize(Width, Height);
		IconWidth = Width;
		IconHeight = Height;
		if (isShowing()) {
			repaint();
		}
	}

	public boolean isSelected() {
		return Selected;
	}

	public void mouseMoved(MouseEvent e) { // MouseMotionListener
		if (!isShowing()) {
			return;
		}
		if (HT != null) {
			// Converts to screen coordinates because the hint is a top-level window; each move
			// restarts the hint's delay.
			Point RelPos = getLocationOnScreen();
			e.translatePoint(RelPos.x, RelPos.y);
			HT.resetHint(e.getPoint());
		}
	}

	public void mouseDragged(MouseEvent e) { // MouseMotionListener
		if (!isShowing()) {
			return;
		}
		if (HT != null) {
			Point RelPos = getLocationOnScreen();
			e.translatePoint(RelPos.x, RelPos.y);
			HT.resetHint(e.getPoint());
		}
	}

	public void setHint(String Hint) {
		IconHint = Hint;
	}

	public void setEnabled(boolean flag) {
		Disabled = !flag;
		// With two or more slices the second one (one inner width in) is the disabled look, and a
		// third slice shows when enabled with the mouse inside, e.g. 36-pixel icons give offsets
		// 32 and 64.
		if (Disabled && (States > 1)) {
			RealImagePos = IconWidth - 4;
		}
		else if (!Disabled && (States > 2) && IsMouseInside) {
			RealImagePos = (IconWidth - 4) * 2;
		}
		else {
			RealImagePos = 0;
		}
		if (isShowing()) {
			repaint();
		}
	}

	public void addIconCanvasListener(IconCanvasListener ICL) {
		Listeners.addElement(ICL);
	}

	public void removeIconCanvasListener(IconCanvasListener ICL) {
		Listeners.removeElement(ICL);
	}

	private void notifyListeners() {
		// Listeners are called in the order they were added; one added twice is called twice.
		for(int I = 0; I < Listeners.size(); I ++) {
			IconCanvasListener ICL = (IconCanvasListener)(Listeners.elementAt(I));
			ICL.select(No);
		}
	}

	public Dimension getPreferredSize() {
        return new Dimension(IconWidth, IconHeight);
    }
}
