package org.meldetro.gui.beans;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import org.meldetro.system.ideengine.Globals;

/**
 * Modal dialog that chooses a directory from a tree of the file system, opened on the current
 * directory. getDirectory is null when it is cancelled.
 */
public class DirectoryChooser extends Dialog implements ActionListener {
	private JTree Tree;
	/**
	 * The scroll pane exists from the start, so setTree can place the tree in it whenever the
	 * background read finishes.
	 */
	private JScrollPane TreePane = new JScrollPane();
	private Button OKButton = new Button("OK");
	private Button CancelButton = new Button("Cancel");
	private String Directory;

	public DirectoryChooser(Frame Parent) {
		super(Parent, "Choose Directory", true);
		setLayout(new BorderLayout());
		add(TreePane, BorderLayout.CENTER);
		Panel Buttons = new Panel(new GridLayout(1, 2, 5, 5));
		Buttons.add(OKButton);
		Buttons.add(CancelButton);
		add(Buttons, BorderLayout.SOUTH);
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				setVisible(false);
			}
		});
		setSize(300, 400);
		Misc.hardCenter(this);
		// The tree is read in the background while the dialog shows.
		new InitTreeThread(this).start();
	}

	public JTree getTree() {
		return Tree;
	}

	public void setTree(JTree Tree) {
		this.Tree = Tree;
		TreePane.setViewportView(Tree);
		validate();
		// The selection can be scrolled to only once the tree is laid out in the shown dialog.
		EventQueue.invokeLater(() -> Tree.scrollPathToVisible(Tree.getSelectionPath()));
	}

	/**
	 * A tree of the directories under the file system's root, with the current directory selected.
	 */
	public JTree prepareFilesTree() {
		// The root node is the directory named by the file separator alone.
		MyTreeNode Root = new MyTreeNode(this, null, new File(Globals.FileSeparator));
		JTree Result = new JTree(Root);
		String[] Parts = Misc.parsePath(Globals.getCrntDir(), Globals.FileSeparatorChar);
		// The root's name goes first because getPathToNode matches from the root down, e.g. parts
		// {"a","b"} become {root, "a", "b"}.
		String[] Path = new String[Parts.length + 1];
		Path[0] = Root.toString();
		System.arraycopy(Parts, 0, Path, 1, Parts.length);
		TreePath Current = Root.getPathToNode(Path, 0);
		// A current directory that is not found in the tree leaves nothing selected.
		if (Current != null) {
			Result.setSelectionPath(Current);
			Result.scrollPathToVisible(Current);
		}
		return Result;
	}

	public String getDirectory() {
		return Directory;
	}

	public void actionPerformed(ActionEvent e) {
		// Cleared first, so Cancel, or OK with no selection, leaves getDirectory null.
		Directory = null;
		if ((e.getSource() == OKButton) && (Tree != null) && (Tree.getSelectionPath() != null)) {
			Object[] Nodes = Tree.getSelectionPath().getPath();
			// The chosen path is rebuilt by joining every node's name, root first.
			Directory = "";
			for (int I = 0; I < Nodes.length; I++)
				Directory = Globals.AddFName2Path(Directory, Nodes[I].toString());
		}
		setVisible(false);
	}
}
