package org.meldetro.gui.ide;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.system.packages.PacketItemI;
import org.meldetro.system.packages.PacketsContainer;
import org.meldetro.system.projectman.ProjectManager;

/**
 * The IDE's desktop: the packages tree on the left and the open files on the right, split by a
 * divider whose location is kept in the options. It owns the Finder of the Search commands.
 */
public class IdeDesktop extends JPanel implements OptionsSetable {

	public static final String cOptionsName = "Desktop Options";

	private MySplitPane SplitPane = new MySplitPane(JSplitPane.HORIZONTAL_SPLIT, this);
	/**
	 * The root has no item and no parent; it stands for the project.
	 */
	private PacketNode Root = new PacketNode(null, null);
	private MyTreeModel TreeModel = new MyTreeModel(Root);
	private JTree Tree = new JTree(TreeModel);
	private Finder TheFinder = new Finder();

	/**
	 * A node of the packages tree over a packet item; the root, with no item, is named by the
	 * project and holds Globals.RootPaths. Folders and the files that PackageEntry accepts are
	 * shown, read when first asked for.
	 */
	static class PacketNode implements TreeNode {
		private PacketItemI Item;
		private PacketNode Parent;
		private Vector Children;

		PacketNode(PacketItemI Item, PacketNode Parent) {
			this.Item = Item;
			this.Parent = Parent;
		}

		private Vector getChildren() {
			// Children are read on first request and then cached; OnProjectChanged clears the
			// root's cache so its children are read again.
			if (Children == null) {
				Children = new Vector();
				if (Item == null) {
					for (int i = 0; i < Globals.RootPaths.getCount(); i++)
						Children.addElement(new PacketNode(Globals.RootPaths.getItem(i), this));
				} else {
					for (int i = 0; i < Item.getPacketItemsCount(); i++) {
						PacketItemI Child = Item.getPacketItemAt(i);
						// PackageEntry is asked by name alone, with no directory.
						if ((Child instanceof PacketsContainer) || new PackageEntry().accept(null, Child.getFileName()))
							Children.addElement(new PacketNode(Child, this));
					}
				}
			}
			return Children;
		}

		PacketItemI getItem() { return Item; }

		// A project path shows in full, an item inside one by its name.
		public String toString() {
			if (Item == null) return Globals.getProjectTitleName();
			if (Item.getRootItem() == null) return Item.getFullDosPath();
			return Item.getFileName();
		}

		public TreeNode getChildAt(int Index) { return (TreeNode)getChildren().elementAt(Index); }
		public int getChildCount() { return getChildren().size(); }
		public TreeNode getParent() { return Parent; }
		public int getIndex(TreeNode Node) { return getChildren().indexOf(Node); }
		public boolean getAllowsChildren() { return !isLeaf(); }
		/**
		 * The root and containers are never leaves; any other item always is.
		 */
		public boolean isLeaf() { return (Item != null) && !(Item instanceof PacketsContainer); }
		public Enumeration children() { return getChildren().elements(); }
	}

	public IdeDesktop() {
		setLayout(new BorderLayout());
		SplitPane.setUI(new MySplitPaneUI(this));
		MyScrollPane TreePane = new MyScrollPane();
		TreePane.setViewport(new MyViewport());
		TreePane.getViewport().setView(Tree);
		SplitPane.setLeftComponent(TreePane);
		// Globals.TextFiles must already exist when the desktop is built.
		SplitPane.setRightComponent(Globals.TextFiles);
		// 200 pixels until getCurrentOptions applies a stored location.
		SplitPane.setDividerLocation(200);
		add(SplitPane, BorderLayout.CENTER);
		Tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				TreePath Path = Tree.getPathForLocation(e.getX(), e.getY());
				// Only a double click on a node opens anything.
				if ((e.getClickCount() == 2) && (Path != null))
					OpenItem(((PacketNode)Path.getLastPathComponent()).getItem());
			}
		});
		Globals.AddDoProjectManEAdapter(ProjectManager.cProjectChanged, this, "OnProjectChanged");
	}

	/**
	 * Opens an item that is a file on disk; folders and archive entries only expand.
	 */
	void OpenItem(PacketItemI Item) {
		if (Item == null) return;
		File F = new File(Item.getFullDosPath());
		// An item with no file of its own on disk fails exists and is skipped, and so does any
		// item that NotDirectory rejects.
		if (!F.exists() || !new NotDirectory().accept(F.getParentFile(), F.getName())) return;
		try {
			Globals.TextFiles.OpenFile(F.getPath());
		} catch (Exception E) {
			// A file that fails to open is reported in a message box, not thrown.
			Misc.messageBox(new String[] { "OK" }, new String[] { E.toString() }, 0);
		}
	}

	/**
	 * Renames the root after the project and reads its paths again.
	 */
	public void OnProjectChanged(IdeSuperEvent TheEvent) {
		// Only the root's cache is dropped, so reload reads Globals.RootPaths again and builds the
		// tree below it afresh.
		Root.Children = null;
		TreeModel.changeRootName();
		TreeModel.reload();
	}

	public void Search(int CmndNumber) {
		// Any other command number is ignored.
		switch (CmndNumber) {
			case IdeMainMenu.cFind : TheFinder.find(); break;
			case IdeMainMenu.cReplace : TheFinder.replace(); break;
			case IdeMainMenu.cFindAgain : TheFinder.findAgain(); break;
		}
	}

	public void setNewOptions() {
		// Stored as an Integer, which getCurrentOptions casts back.
		Globals.Options.setOptions(cOptionsName, Integer.valueOf(SplitPane.getDividerLocation()));
	}

	public void getCurrentOptions(IdeSuperEvent TheEvent) {
		Object Location = Globals.Options.getOptions(cOptionsName);
		// With nothing stored, the current location is kept.
		if (Location != null) SplitPane.setDividerLocation(((Integer)Location).intValue());
	}
}
