/*
 * Row of bean buttons for one palette page, placed side by side 36 pixels apart. Selecting a
 * button highlights it and slides the row so that the button lies between Left and Right.
 */
package org.meldetro.gui.ide;

import javax.swing.JPanel;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.meldetro.gui.beans.IconCanvas;
import org.meldetro.gui.beans.IconCanvasListener;
import org.meldetro.gui.beans.SpeedButton;
import org.meldetro.gui.beans.XYLayout;
import org.meldetro.gui.ideoptions.abstr.PalettePage;

class InnerPalettePanel extends JPanel implements IconCanvasListener {
	/**
	 * Visible horizontal range, not set in this class; focusBean keeps the selected button inside
	 * it.
	 */
	public int Left, Right;

	private static final int BeanSize = 36;
	private int Selected = -1;
	private PalettePanel Parent;

	public InnerPalettePanel(PalettePage Bar, PalettePanel Parent) {
		int Count = Bar.getBeansCount();
		this.Parent = Parent;
		setLayout(new XYLayout());
		for (int i = 0; i < Count; i++) {
			IconCanvas Res = new SpeedButton(Bar.getBean(i).getIcon(), i, 1);
			Res.setHint(Bar.getBean(i).getName());
			add(Res, i);
			Res.setLocation(i*BeanSize,0);
			Res.setSize(BeanSize,BeanSize);
			Res.addIconCanvasListener(this);
		}
	}

	private void focusBean() {
		Rectangle Loc = getBounds();
		Loc.width = getPreferredSize().width;
		int beanLeft = Loc.x + Selected * BeanSize;
		int beanRight =  Loc.x + (Selected + 1) * BeanSize;
		// With x at -72 and Selected 1, the button spans -36..0; if Left is 0, the row moves 36 to
		// the right, to x -36.
		if (beanLeft < Left) {
			setLocation(Loc.x + (Left - beanLeft), Loc.y);
			Parent.updateArrows();
			return;
		}
		if (beanRight > Right) {
			setLocation(Loc.x - (beanRight - Right), Loc.y);
			Parent.updateArrows();
			return;
		}
	}

	public void select(int Index) {
		// An Index below zero only clears the selection.
		if (Selected >= 0) ((IconCanvas)this.getComponent(Selected)).deselect();
		Selected = Index;
		if (Selected >= 0) {
			((IconCanvas)this.getComponent(Selected)).select();
			Parent.deselectMainArrow();
			focusBean();
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(getComponentCount() * BeanSize, BeanSize);
	}

	public int getSelectedIndex() { return Selected; }
}
