package org.meldetro.gui.config;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides a window closed from its title bar, as its Cancel would.
 */
class WindowCloser extends WindowAdapter
{
	/**
	 * One shared instance serves every window, because it keeps no state.
	 */
	public static final WindowCloser Closer = new WindowCloser();

	public void close(Window w)
		{w.addWindowListener(this);}

	public void windowClosing(WindowEvent e)
		{e.getWindow().setVisible(false);}
}
