/*
 * File name filter that rejects directories, building each path from dir's absolute path, the
 * separator in Globals and name.
 */
package org.meldetro.gui.ide;

import java.io.File;
import java.io.FilenameFilter;

import org.meldetro.system.ideengine.Globals;

class NotDirectory implements FilenameFilter {

	public NotDirectory() {
		super();
	}

	public boolean accept(File dir, String name) {
		File f = new File(dir.getAbsolutePath() + Globals.FileSeparator + name);
		if (f.isDirectory()) return false;
		return true;
	}
}
