/*
 * A text row shown beside an icon. It is grey with black text when unselected, and light grey with
 * white text when selected. A black frame is drawn only when it is selected with focus. The text
 * starts IconSize pixels in and is centred vertically within IconSize. A press passes its index No
 * to the parent, which must be a LabelsPanel for the cast in mousePressed to succeed.
 */
package org.meldetro.gui.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

// IconLabel is simply the label with grey background

class IconLabel extends Component implements MouseListener {
	private boolean Selected = false;
	private boolean Focused = false;
	private int IconSize = 36;
	private String Text;
	private int PrefWidth;
	private int No;

	public IconLabel(String Label, int No) {
		super();
		addMouseListener(this);
		this.No = No;
		Text = Label;
		// Width starts as a guess of eight pixels per character plus the icon size, e.g. 10
		// characters give 116; paint replaces it with the measured text width.
		PrefWidth =  Label.length() * 8 + IconSize;
	}

	public void paint(Graphics G) {
		if (G == null) {
			return;
		}
		int Offset = G.getFontMetrics().getHeight();
		if (Selected) {
			G.setColor(Color.lightGray);
			G.fillRect(1, 1, getSize().width - 2, getSize().height - 2);
			if (Focused) {
				G.setColor(Color.black);
				G.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
			}
			G.setColor(Color.white);
		}	
		else {
			G.setColor(Color.gray);
			G.fillRect(0, 0, getSize().width, getSize().height);
			G.setColor(Color.black);
		}
		// Baseline at (IconSize + font height) / 2, e.g. (36 + 16) / 2 = 26, which centres the
		// text in the row.
		G.drawString(Text, IconSize, (IconSize + Offset) / 2);
		PrefWidth = G.getFontMetrics().stringWidth(Text) + IconSize; // for further changes
	}

	public void select(boolean focused) {
		Selected = true;
		Focused = focused;
		repaint();
	}

	public void deselect() {
		Selected = false;
		repaint();
	}

	public void mouseClicked(MouseEvent e) { // MouseListener
	}

	public void mouseReleased(MouseEvent e) { // MouseListener
	}

	public void mouseEntered(MouseEvent e) { // MouseListener
	}

	public void mouseExited(MouseEvent e) { // MouseListener
	}

	public void mousePressed(MouseEvent e) {  // MouseListener
		((LabelsPanel)getParent()).select(No);
	}

	public Dimension getPreferredSize() {
        // IconSize is added on top of PrefWidth, which already includes IconSize from the
        // constructor or paint.
        return new Dimension(PrefWidth + IconSize, IconSize);
    }

	public void setIconSize(int Size) {
		IconSize = Size;
		repaint();
	}

	public void setPrefWidth(int Width) {
		PrefWidth = Width;
	}
}
