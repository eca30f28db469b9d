/*
 * Static helpers for the IDE's AWT code. They copy and compare string arrays, check identifiers,
 * and show a modal message box with numbered buttons. They also centre a component on screen and
 * measure text through a hidden one-pixel window. Finally, they split paths and parameter lines
 * into arrays. The two measuring methods share one Window, created on first use and owned by the
 * main frame.
 */
package org.meldetro.gui.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Window;
import java.util.Vector;

import org.meldetro.system.ideengine.Globals;

public class Misc {
	private static Window W = null;


static public String[] cloneStrArray(String[] src) {
	if (src == null) return null;
	String[] res = new String[src.length];
	for (int i=0; i<src.length; i++)
		res[i] = new String(src[i]);
	return res;
}


/**
 * Accepts an ASCII letter followed by ASCII letters or digits; null or empty fails, so "a1" passes
 * and "1a" or "a_b" fail.
 */
static public boolean isValidID(String id) {
	if (id == null) return false;
	if (id.length() == 0) return false;
	char ch = id.charAt(0);
	if (((ch < 'a') || (ch > 'z')) && ((ch < 'A') || (ch > 'Z'))) return false;
	for (int i=1; i<id.length(); i++) {
		ch = id.charAt(i);
		if (((ch < '0') || (ch > '9')) && ((ch < 'a') || (ch > 'z')) && ((ch < 'A') || (ch > 'Z')))
			return false;
	}
	return true;
}

public static int messageBox(String[] buttons, String[] mess, int defButton) {
	int res = 0;

	final Dialog d = new Dialog(Globals.IdeMainFrame, "Message", true);
	Container p = new BPanel();
	Container msg = new BPanel();
	BPanel c = new BPanel();
	p.setLayout(new GridLayout(1, buttons.length, 5, 5));
	String[] MyRet = new String [1];
	// Each button's action command is its index as text, and SmallListener shares the one-slot
	// MyRet with the dialog; because the dialog is modal, setVisible below returns only after it
	// closes.
	SmallListener dccl = new SmallListener(MyRet, d);

	msg.setLayout(new GridLayout(mess.length, 1));
	for (int i=0; i<mess.length; i++) {
		msg.add(new Label(mess[i], Label.CENTER));
	}

	c.setLayout(new BorderLayout());
	c.setInner(0);
	c.setOuter(0);
	c.setBorderWidth(2);
	for(int I = 0; I < buttons.length; I++) {
		Button OkButton = new Button(buttons[I]);
		OkButton.setActionCommand(String.valueOf(I));
		OkButton.addActionListener(dccl);
		p.add(OkButton);
	}
	c.add(p, "South");

	c.add(msg, "North");

	d.setLayout(new BorderLayout());
	d.add(c, "Center");
	d.pack();
	Misc.hardCenter(d);
	d.setResizable(false);
	d.addWindowListener(dccl);
	d.setVisible(true);
	try {
		res = Integer.parseInt(MyRet[0]);
	} catch (Exception e) {
	}
	// -1 becomes defButton; text that fails to parse, including null, leaves res at 0, the first
	// button.
	if (res == -1) res = defButton;
	return res;
}

public static boolean compareStrArray(String[] a1, String[] a2) {
	// Returns true when the arrays differ in length or any element, false when they match.
	if (a1.length != a2.length) return true;
	int L = a1.length;
	for (int i=0; i<L; i++)
		if (a1[i].compareTo(a2[i]) != 0) return true;
	return false;
}

// Make 'C' centered



public static void hardCenter(Component C) {
	Dimension D = C.getToolkit().getScreenSize();
	Dimension D1 = C.getSize();
	// E.g. a 200 by 100 dialog on a 1024 by 768 screen lands at (412, 334).
	C.setLocation((D.width - D1.width) / 2, (D.height - D1.height) / 2);
    
}

	public static int calcStringHeight() {
		int h;

		if (W == null) {
			W = new Window(Globals.IdeMainFrame);
		}
		// The window is shown at 1 by 1 pixel only for the measurement, so getGraphics has a
		// displayable window, then hidden again.
		W.setSize(1, 1);
		W.setVisible(true);
		Graphics G = W.getGraphics();
		h = G.getFontMetrics().getHeight();
		G.dispose();
		W.setVisible(false);
		return h;
	}

	public static int calcStringWidth(String Text, Font Fnt) {
		int w;

		if (W == null) {
			W = new Window(Globals.IdeMainFrame);
		}
		W.setSize(1, 1);
		W.setVisible(true);
		Graphics IconGraphic = W.getGraphics();
		if (Fnt != null) {
			IconGraphic.setFont(Fnt);
		}
		w = IconGraphic.getFontMetrics().stringWidth(Text);
		IconGraphic.dispose();
		W.setVisible(false);
		return w;
	}

	/**
	 * Splits on separator and drops empty pieces from leading, repeated or trailing separators:
	 * "/usr//lib/" with '/' gives [usr, lib].
	 */
	public static String[] parsePath(String path, char separator) {
		String curStr = path;
		Vector tmpV = new Vector();
		int fpos;
		String tmpStr;

		while(true) {
			fpos = curStr.indexOf(separator);
			if (fpos == 0) {
				curStr = curStr.substring(1, curStr.length());
				continue;
			}
			// Only -1 reaches here, when no separator is left; any remaining text is added below
			// if non-empty.
			if (fpos <= 0) {
				break;
			}
			tmpStr = curStr.substring(0, fpos);
			tmpV.addElement(tmpStr);
			curStr = curStr.substring(fpos + 1, curStr.length());
		}
		if (curStr.length() > 0) {
			tmpV.addElement(curStr);
		}
		String[] ret = new String[tmpV.size()];
		tmpV.copyInto(ret);
		return ret;
	}


	/**
	 * Splits on spaces and tabs and skips runs of them: "  -a\t b " gives [-a, b]; empty or
	 * all-blank input gives an empty array.
	 */
	public static String[] getParamsArray(String params) {
		Vector tr = new Vector();
		int start = 0, end;
		int paramsLen = params.length();

		while(start < paramsLen) {
//			Find start of text
			for(; (start < paramsLen) && 
				((params.charAt(start) == ' ') || (params.charAt(start) == '\t')); start++);
			if (start == paramsLen) { // End of text
				break;
			}
			for (end = start + 1; (end < paramsLen) && 
				(params.charAt(end) != ' ') && (params.charAt(end) != '\t'); end++);
			tr.addElement(params.substring(start, end));
			// end is a blank or the end of the text, so moving one past it skips that blank; the
			// next scan skips any more.
			start = end + 1;
		}
		String[] ret = new String[tr.size()];
		tr.copyInto(ret);
		return ret;
	}


}
