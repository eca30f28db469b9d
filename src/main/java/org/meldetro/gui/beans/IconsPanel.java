package org.meldetro.gui.beans;

import java.awt.Dimension;
import java.awt.Panel;

// This is the panel containing IconCanvas components, which show icons of the elements 
// displayed in the list. This class extends AWT Panel

class IconsPanel extends Panel implements IconCanvasContainer, IconCanvasListener {
	private int IconSize = 36;

	public void select(int No) {
		((NamedIconList)getParent()).doSelect(No);
	}

	public Dimension getPreferredSize() {
        return new Dimension(IconSize, getComponentCount() * IconSize);
    }

	public void setIconSize(int Size) {
		// Sizes below 16 are ignored. Every child must be an IconCanvas; each is restacked at I *
		// Size.
		if (Size < 16) {
			return;
		}
		int Qty = getComponentCount();
		IconSize = Size;
		for(int I = 0; I < Qty; I ++) {
			IconCanvas C = (IconCanvas)getComponent(I);
			C.setLocation(0, I * Size);
			C.setSize(Size, Size);
		}
		validate();
	} 
}
