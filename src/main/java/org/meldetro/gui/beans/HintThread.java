package org.meldetro.gui.beans;

import java.awt.Point;

import org.meldetro.system.ideengine.Globals;

// HintThread is the thread that paints the hint. If the mouse stays on top
// of an icon compnent for a period of time, then a pop-up tip appears.
// Other actions on the canvas reset the timer in this thread

class HintThread extends Thread {
	private Point HintLoc;
	private static HintWindow HintWindow;
	private int Counter;

    public HintThread(String Hint, Point Location) {
		if (HintWindow != null) {
			// same hint thread may be invoked from different icons, so we close open
			// hint window. Otherwise there are really strange things happen with pop-up window dispose
			HintWindow.dispose();
		}
		HintWindow = new HintWindow(Globals.IdeMainFrame, Hint);
		HintLoc = Location;
		setPriority(MIN_PRIORITY);
	}

	/**
	 * The hint cycle waits 1 second, shows the window 20 px below the point, keeps it for 5
	 * seconds, hides it, then waits with no timeout. An interrupt during the first or last wait
	 * restarts the 1 second delay. An interrupt during the 5 seconds only hides the hint early.
	 */
	public synchronized void run() {
		while(true) {
			try {
				wait(1000);
			} catch (InterruptedException e) { 
				continue;
			}
			CreateHintWindow:
			{
				HintWindow.setLocation(HintLoc.x, HintLoc.y + 20);
				// 1x1 is only a start size; HintWindow.paint resizes the window to fit the text.
				HintWindow.setSize(1, 1);
				HintWindow.setVisible(true);
			}
			try {
				wait(5000);
			} catch (InterruptedException e) {
			}
			CloseHintWindow:
			{
				HintWindow.setVisible(false);
			}
			try {
				wait();
			} catch (InterruptedException e) {
				continue;
			}
		}
	}

	public void closeHint() {
		HintWindow.dispose();
		stop();
	}

	public void resetHint(Point Location) {
		HintLoc = Location;
		interrupt();
	}
}
