package org.meldetro.gui.config;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.DirectoryChooser;
import org.meldetro.gui.beans.Misc;
import org.meldetro.system.classes.StringList;

/**
 * Class to edit multiple sets of paths.
 */
public class PathEditorDialog extends Dialog implements ActionListener
{
	//--- local commands ---
	private static final String ADD_PATH_CMD = "Add Path";
	/**
	 * actionPerformed compares commands with ==, which only matches because each button is built
	 * from the same constant and reports its label as its command.
	 */
	private static final String ADD_ARCH_CMD = "Add Archive";
	private static final String REMOVE_CMD = "Remove";
	private static final String OK_CMD = "OK";
	private static final String CANCEL_CMD = "Cancel";

	//--- local vars ---
	private Frame ParentFrame;

	//---- buttons ---
	private List Paths = new List();				// List of paths
	private Button 
		AddPathButton = new Button(ADD_PATH_CMD),
		AddArchiveButton = new Button(ADD_ARCH_CMD),
		RemoveButton = new Button(REMOVE_CMD),
		OKButton = new Button(OK_CMD),
		CancelButton = new Button(CANCEL_CMD);

	//--- panels ---
	private BPanel
		ButtonsPanel = new BPanel(),				// OK, Cancel
		PathButtonsPanel = new BPanel(),			// Add Path, Add Archive, etc
		ListPanel = new BPanel("Paths:"),			// List of paths
		NorthPanel = new BPanel(),					// contains PathButtonsPanel & ListPanel
		MainPanel = new BPanel();
	//-----------------
	private boolean Confirmed;					// dialog box confirmed?


	//------------------------------
	/**
	 * Public constructor #1.
	 * Initialize the dialog box with a StringList of paths.
	 */
	public PathEditorDialog(Frame parent, StringList paths)
	{
		// The base constructor builds the widgets first, because initList needs the Remove button.
		this(parent);

		initList(paths);
	}

	//------------------------------
	/**
	 * Public constructor #2.
	 * Initialize dialog box with an array of strings of paths.
	 */
	public PathEditorDialog(Frame parent, String[] paths)
	{
		this(parent);

		initList(paths);
	}

	//------------------------
	/**
	 * Public constructor #3.
	 * Base constructor.
	 * Contruct the GUI.
	 */
	public PathEditorDialog(Frame parent)
	{
		// Modal, so the caller's setVisible(true) blocks until OK or Cancel hides the dialog.
		super(parent);

		setModal(true);
		setTitle("Edit Paths");
		setLayout(new BorderLayout());
		setSize(400, 300);
		// Centering uses the size, so it must come after setSize.
		Misc.hardCenter(this);

		//-- assign parent for later use ---
		ParentFrame = parent;
		//-- setup main panel ---
		MainPanel.setLayout(new BorderLayout());
		MainPanel.setInner(0);
		MainPanel.setOuter(0);
		MainPanel.setBorderWidth(5);
		//-- setup north panel ---
		NorthPanel.setLayout(new BorderLayout());
		//-- setup path buttons --
		PathButtonsPanel.setLayout(new GridLayout(1,3,5,5));
		PathButtonsPanel.add(AddPathButton);
		PathButtonsPanel.add(AddArchiveButton);
		PathButtonsPanel.add(RemoveButton);
		NorthPanel.add(PathButtonsPanel, BorderLayout.SOUTH);
		//-- setup list panel ---
		ListPanel.setLayout(new BorderLayout());
		ListPanel.add(Paths, BorderLayout.CENTER);
		NorthPanel.add(ListPanel, BorderLayout.CENTER);
		//-- assign north panel ---
		MainPanel.add(NorthPanel, BorderLayout.CENTER);
		//-- assign main panel ---
		add(MainPanel, BorderLayout.CENTER);
		//-- setup OK/Cancel buttons ---
		ButtonsPanel.setLayout(new GridLayout(1,2,5,5));
		ButtonsPanel.add(OKButton);
		ButtonsPanel.add(CancelButton);
		MainPanel.add(ButtonsPanel, BorderLayout.SOUTH);
		//-- add the listeners ---
		AddPathButton.addActionListener(this);
		AddArchiveButton.addActionListener(this);
		RemoveButton.addActionListener(this);
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		//
		updateRemoveButton();
	}

	//-------------------------------
	/**
	 * Enable/Disable delete button
	 * according to whether or not list is empty.
	 * Selects the first item if there is one.
	 */
	private void updateRemoveButton()
	{
		// Always moves the selection to the first item, so Remove has a selected target whenever
		// it is enabled.
		if(Paths.getItemCount() > 0)
			{Paths.select(0);  RemoveButton.setEnabled(true);}
		else RemoveButton.setEnabled(false);
	}
	//----------------------------
	/**
	 * Initialize list of paths.
	 * @param paths		StringList of paths
	 */
	private void initList(StringList paths)
	{
		// Clearing first makes a second call replace the list instead of appending; a null source
		// leaves it empty with Remove disabled.
		Paths.removeAll();
		if(paths != null)
			for(int i=0; i<paths.getCount(); i++)
				Paths.addItem(paths.getString(i));

		updateRemoveButton();
	}
	//----------------------------
	/**
	 * Initialize list of paths.
	 * @param paths		array of Strings representing paths
	 */
	private void initList(String[] paths)
	{
		// Clearing first makes a second call replace the list instead of appending; a null source
		// leaves it empty with Remove disabled.
		Paths.removeAll();
		if(paths != null)
			for(int i=0; i<paths.length; i++)
				Paths.addItem(paths[i]);

		updateRemoveButton();
	}
	//-------------------------
	/**
	 * Return a typical semicolon-separated list of paths from
	 * a String array of paths.
	 * @param paths  String array of paths
	 * @return a string containing the paths separated by semi-colons
	 */
	public static String getPath(String[] paths)
	{
		String path = "";
		// Null or empty input gives "".
		if(paths == null || paths.length == 0) return path;
		//--
		for(int q=0; q<paths.length; q++)
		{
			// Separators go only between entries, e.g. {"lib", "a.jar"} gives "lib;a.jar", with no
			// trailing ';'.
			path += paths[q];
			if(q < paths.length-1) path += ";";
		}

		return path;
	}
	//--------------------
	/**
	 * Return a semicolon-separated list of paths from
	 * the list of paths in this dialog box.
	 * @return the path
	 */
	public String getPath()
		{return getPath(getPaths());}

	//-----------------------------
	/**
	 * Return the list of paths as an array of Strings.
	 * @return String[] of paths in the paths list
	 */
	public String[] getPaths()
		{return Paths.getItems();}

	//-----------------------------
	/**
	 * Insert a path into the path list,
	 * unless a matching entry is already in the paths list.
	 * @param path A new path to add to the paths list
	 */
	private void addToPaths(String path)
	{
		String[] items = Paths.getItems();

		boolean found = false;
		for(int i=0; i<items.length; i++)
		{
			// Exact, case-sensitive match, so the same path spelled differently is added again.
			if(items[i].compareTo(path) == 0)
			{
				found = true;
				break;
			}
		}
		//-- if not found ---
		if(!found)
		{
			Paths.add(path);
			Paths.select(Paths.getItemCount()-1);
			// This also re-enables Remove and moves the selection back to the first item.
			updateRemoveButton();
		}
	}

	//---------------------------------
	/**
	 * Handle dialog box commands.
	 * @param e ActionEvent object describing the event type
	 */
	public void actionPerformed(ActionEvent e)
	{
		// get the command.
		String cmd = e.getActionCommand();

		//-------------------
		if(cmd == REMOVE_CMD)
		{
			// Relies on updateRemoveButton keeping an item selected while Remove is enabled.
			Paths.remove( Paths.getSelectedIndex() );
			//--
			updateRemoveButton();
		}
		//-------------------
		else if(cmd == ADD_PATH_CMD)
		{
			// allocate a directory chooser
			DirectoryChooser dc = new DirectoryChooser(ParentFrame);
			//--
			dc.setVisible(true);
			// if got a directory..
			if(dc.getDirectory() != null)
			{
				// get the directory
				String path = dc.getDirectory();
				// An empty directory name is ignored.
				if( path.length() == 0 ) return;
				//-- check if path is there ---
				for(int i=0; i<Paths.getItemCount(); i++)
				{
					// This checks the chooser's raw string; addToPaths checks again after it is
					// made absolute.
					if( Paths.getItem(i).equals( path ) ) return;
				}
				// add the path as an absolute path
				addToPaths( new File( path ).getAbsolutePath() );
			}
		}
		//------------------------
		else if(cmd == ADD_ARCH_CMD)
		{
			// get an archive file
			FileDialog fd = new FileDialog(ParentFrame);
			// Sets the initial file name shown by the file dialog.
			fd.setFile("*.jar;*.zip");
			fd.setVisible(true);
			// A cancelled file dialog returns a null directory, so nothing is added.
			if(fd.getDirectory() != null)
				addToPaths(fd.getDirectory()+fd.getFile());
		}
		// The commands are distinct, so this separate if never runs together with the branches
		// above.
		if(cmd == OK_CMD)
		{
			// Hiding the dialog releases the blocked caller, which then reads isConfirmed.
			Confirmed = true;
			setVisible(false);
		}
		//-------------------
		if(cmd == CANCEL_CMD)
		{
			Confirmed = false;
			setVisible(false);
		}
	}

	//---------------------------
	/**
	 * Return true if the user confirmed user choices.
	 */
	public boolean isConfirmed()
		{return Confirmed;}
}
