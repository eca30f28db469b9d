/*
 * Turns an IconCanvas into a button: a press while enabled sends an ACTION_PERFORMED event with an
 * empty command to each listener, in the order they were added. Listeners that are SpeedListeners
 * are also told when the mouse enters or leaves.
 */
package org.meldetro.gui.beans;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * An IconCanvas that tells its ActionListeners when it is pressed while enabled.
 */
public class SpeedButton extends IconCanvas {
	private Vector ActionListeners = new Vector();

	public SpeedButton(Image Bean, int No, int States) {
		super(Bean, No, States);
	}

	public void addActionListener(ActionListener AL) {
		ActionListeners.addElement(AL);
	}

	/**
	 * IconCanvas.setEnabled keeps its own flag, so that flag is the answer.
	 */
	public boolean isEnabled() {
		return !Disabled;
	}

	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		// The base press handling runs even when the button is disabled; only the action events
		// are held back.
		if (Disabled) return;
		// With an empty command, a listener tells buttons apart by the event's source.
		ActionEvent AE = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "");
		for (int I = 0; I < ActionListeners.size(); I++)
			((ActionListener)ActionListeners.elementAt(I)).actionPerformed(AE);
	}

	public void mouseEntered(MouseEvent e) {
		super.mouseEntered(e);
		for (int I = 0; I < ActionListeners.size(); I++)
			if (ActionListeners.elementAt(I) instanceof SpeedListener)
				((SpeedListener)ActionListeners.elementAt(I)).speedEntered(this);
	}

	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
		for (int I = 0; I < ActionListeners.size(); I++)
			if (ActionListeners.elementAt(I) instanceof SpeedListener)
				((SpeedListener)ActionListeners.elementAt(I)).speedExited(this);
	}
}
