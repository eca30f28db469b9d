package org.meldetro.gui.beans;

import java.awt.Dimension;
import java.awt.Panel;

// This is the panel containing IconLabel components, which show text area of the elements displayed 
// in the list. This class extends AWT Panel

class LabelsPanel extends Panel {
	private int PrefWidth;
	private int Height = 36;

	public void select(int No) {
		((NamedIconList)getParent()).doSelect(No);
	}

	public Dimension getPreferredSize() {
        return new Dimension(PrefWidth, getComponentCount() * Height);
    }

	/**
	 * Every child must be an IconLabel. Each is restacked at I * Size and sized to its preferred
	 * size. Width comes only from setPrefWidth.
	 */
	public void setHeight(int Size) {
		int Qty = getComponentCount();
		Height = Size;
		for(int I = 0; I < Qty; I ++) {
			IconLabel Lbl = (IconLabel)getComponent(I);
			Lbl.setIconSize(Size);
			Lbl.setLocation(0, I * Size);
			Lbl.setSize(Lbl.getPreferredSize());
		}
		repaint();
	}

	public void setPrefWidth(int Width) {
		PrefWidth = Width;
	}
}
