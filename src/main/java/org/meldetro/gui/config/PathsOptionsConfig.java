/*
 * Keeps the path sets in static fields, so every use shares one panel and one edited copy.
 * setMainPanel must run before getMainPanel returns a panel, and each call reloads the sets from
 * Globals.PItems, which drops unsaved edits. Each Edit button opens a PathEditorDialog on its set;
 * when that dialog is confirmed, the set and its label are replaced. setOptions writes both sets
 * to the project and saves it.
 */
package org.meldetro.gui.config;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.Misc;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.system.projectman.ProjectItems;

/**
 * Edits the project's path sets, each through a PathEditorDialog. The panel and the edited sets
 * are shared by every instance.
 */
class PathsOptionsConfig
{
	/**
	 * Index i matches Sets[i] and SetLabels[i]; setOptions treats 0 as the source path and 1 as
	 * the class path.
	 */
	private static final String[] SetNames = { "Source Path:", "Class Path:" };

	private static BPanel MainPanel;
	private static String[][] Sets = new String[SetNames.length][];
	private static Label[] SetLabels = new Label[SetNames.length];

	//--------------------------
	public static Component getMainPanel()
		{return MainPanel;}

	//--------------------------
	/**
	 * Builds the panel from the project's current sets.
	 */
	public static void setMainPanel()
	{
		Sets[0] = ProjectItems.ToArray(Globals.PItems.getSourcePath());
		Sets[1] = ProjectItems.ToArray(Globals.PItems.getClassPath());
		MainPanel = new BPanel("Paths");
		MainPanel.setLayout(new GridLayout(SetNames.length, 1, 5, 5));
		for(int i=0; i<SetNames.length; i++)
		{
			// A final copy of i for the listener, which runs later, after the loop has moved on.
			final int set = i;
			BPanel SetPanel = new BPanel(SetNames[i]);
			SetPanel.setLayout(new BorderLayout(5,5));
			SetLabels[i] = new Label(PathEditorDialog.getPath(Sets[i]));
			SetPanel.add(SetLabels[i], BorderLayout.CENTER);
			Button EditButton = new Button("Edit...");
			EditButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
					{editSet(set);}
			});
			SetPanel.add(EditButton, BorderLayout.EAST);
			MainPanel.add(SetPanel);
		}
	}

	//--------------------------
	private static void editSet(int set)
	{
		PathEditorDialog ped = new PathEditorDialog(Globals.IdeMainFrame, Sets[set]);
		// The dialog is shown first, and its answer is read after setVisible returns.
		ped.setVisible(true);
		if(ped.isConfirmed())
		{
			Sets[set] = ped.getPaths();
			SetLabels[set].setText(PathEditorDialog.getPath(Sets[set]));
		}
	}

	//--------------------------
	/**
	 * Stores the edited sets in the project and saves it.
	 */
	public void setOptions()
	{
		Globals.PItems.setSourcePath(Sets[0]);
		Globals.PItems.setClassPath(Sets[1]);
		try
		{
			Globals.PManager.SaveProject();
		}
		catch(Exception e)
		{
			// A failed save is shown in a message box, and the sets already stored in PItems
			// remain.
			Misc.messageBox(new String[] { "OK" }, new String[] { e.toString() }, 0);
		}
	}
}
