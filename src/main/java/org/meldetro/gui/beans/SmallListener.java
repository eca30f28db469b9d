package org.meldetro.gui.beans;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Puts the pressed button's action command in MyRet[0] and closes the dialog; closing the dialog
 * from its title bar puts "-1" there.
 */
public class SmallListener extends WindowAdapter implements ActionListener {
	/**
	 * A one-element holder that the caller reads once the dialog has been disposed.
	 */
	private String[] MyRet;
	private Dialog D;

	public SmallListener(String[] MyRet, Dialog d) {
		this.MyRet = MyRet;
		D = d;
	}

	public void actionPerformed(ActionEvent e) {
		MyRet[0] = e.getActionCommand();
		D.dispose();
	}

	public void windowClosing(WindowEvent e) {
		// "-1" tells closing apart from any button, provided no button's action command is "-1".
		MyRet[0] = "-1";
		D.dispose();
	}
}
