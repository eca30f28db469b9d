package org.meldetro.gui.beans;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.awt.Cursor;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

// MyTreeNode is single node of the JTree java swing component

class MyTreeNode implements TreeNode {
	/**
	 * Children are read lazily from the directory listing, and only subdirectories become nodes.
	 */
	private Vector Children;
	private boolean Listed = false;
	private MyTreeNode MyParent;
	private String Name = "";
	private File CurrentDir;
	private DirectoryChooser TheDialog;

    public MyTreeNode(DirectoryChooser D, MyTreeNode Parent, File CurDir) {
		MyParent = Parent;
		TheDialog = D;
		Name = CurDir.getName();
		// A directory named "." shows its absolute path minus the last character, so "/home/x/."
		// becomes "/home/x/".
		if (Name.compareTo(".") == 0) {
			Name = CurDir.getAbsolutePath();
			Name = Name.substring(0, Name.length() - 1);
		}
		// Root directories have an empty name, so the full path is shown instead.
		if (Name.length() == 0) { // Root case
			Name = CurDir.getAbsolutePath();
		}
		CurrentDir = CurDir;
	}

	public String toString() {
		return Name;
	}

	public Enumeration children() {
		if (!Listed) {
			getChildCount(); // Initiate children array
		}
		return Children.elements();
	}

	public boolean getAllowsChildren() {
		return true;
	}

	public TreeNode getChildAt(int PosI) {
		if (!Listed) {
			getChildCount(); // Initiate children array
		}
		return (MyTreeNode)Children.elementAt(PosI);
	}

	/**
	 * Reads Children from disk until one full listing is kept, so the tree's paths keep their
	 * nodes. With Rec false it stops at the first subdirectory and returns 1, which is enough for
	 * isLeaf.
	 */
	public int getChildCount(boolean Rec) {
		if (Listed) return Children.size();
		Children = new Vector();
		String[] L = CurrentDir.list();
		// When the listing fails or the path is not a directory, Children is left empty and the
		// count is 0.
		if (L == null) {
			return 0;
		}
		TheDialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		for(int I = 0; I < L.length; I ++) {
			File Nxt = new File(CurrentDir, L[I]);
			if (Nxt.isDirectory()) {
				MyTreeNode N = new MyTreeNode(TheDialog, this, Nxt);
				Children.addElement(N);
				if (!Rec) {
					TheDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					return 1;
				}
			}
		}
		TheDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Listed = true;
		return Children.size();
	}

	public int getChildCount() {
		return getChildCount(true);
	}

	public int getIndex(TreeNode N) {
		if (!Listed) {
			getChildCount(); // Initiate children array
		}
		return Children.indexOf(N);
	}

	public TreeNode getParent() {
		return MyParent;
	}

	public boolean isLeaf() {
		if (Children == null) {
			getChildCount(false); // Initiate children array
		}
		if (Children.size() != 0) {
			return false;
		}
		return true;
	}

	/**
	 * path[ce] must equal this node's Name. The search is depth-first and the first matching child
	 * wins. Returns null when nothing matches.
	 */
	public TreePath getPathToNode(String[] path, int ce) { // Current element...
		String myName = path[ce];
		if (Name.compareTo(myName) != 0) {
			return null;
		}
		else if (ce == path.length - 1) {
			Object[] TPath = new Object[path.length];
			TreeNode tmpNode = this;
			// Walks up ce parents, so the TreePath starts at the node that matched path[0].
			for (int I = ce; I >= 0; I--) {
				TPath[I] = tmpNode; 
				tmpNode = tmpNode.getParent();
			}
			return new TreePath(TPath);
		}
		else {
			int Q = getChildCount();
			for(int I = 0; I < Q; I ++) {
				MyTreeNode N = (MyTreeNode)getChildAt(I);
				TreePath tmpTP = N.getPathToNode(path, ce + 1);
				if (tmpTP != null) {
					return tmpTP;
				}
			}
		}
		return null;
	}
}
