package org.meldetro.gui.beans;

import javax.swing.JTree;

import java.awt.Cursor;

// This thread reads file system tree and builds JTree component

class InitTreeThread extends Thread {
	private DirectoryChooser Parent;

    public InitTreeThread(DirectoryChooser dc) {
		Parent = dc;
	}

	/**
	 * The tree is built only when the chooser has none yet. A wait cursor shows while the
	 * directories are listed.
	 */
	public void run() {
		if (Parent.getTree() == null) {
			Parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			JTree Tree = Parent.prepareFilesTree();
			Parent.setTree(Tree);
			Parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		stop();
	}
}
