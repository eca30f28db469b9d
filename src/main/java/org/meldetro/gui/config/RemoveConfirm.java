package org.meldetro.gui.config;

import javax.swing.JDialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.Misc;

/**
 * Dialog to confirm if a page or bean should be removed from a config dialog list.
 * Ok and Cancel options are allowed.
 * The dialog box operates as a modal dialog.
 */
class RemoveConfirm extends JDialog
	implements ActionListener
{

	//--- use this member to return the result of querying ---
	public boolean OK = false;

	//--- local vars ---
	private boolean RemovingBean;
	/**
	 * Receives the result; actionPerformed passes this dialog back to it.
	 */
	private PaletteConfigDialog Boss;

	//-----------------------
	// Command String constants
	private final String
		OK_CMD = "OK",
		CANCEL_CMD = "Cancel";

	//---- widgets ---
	private Button 
		CancelButton = new Button(CANCEL_CMD),
		OKButton = new Button(OK_CMD);


	//-----------------------------
	/**
	 * Public constructor.
	 * Display a label indicating that an item is about to be removed.
	 * @param parent Parent frame
	 * @param boss The PaletteConfigDialog that manages the list
	 * @param itemname the name of the item to be removed
	 * @param removeBean If true, item to remove is a bean, otherwise it is a page
	 */
	public RemoveConfirm(Frame parent, PaletteConfigDialog boss, String itemname, boolean removeBean)
	{
		//-- modal --
		super(parent, true);
		WindowCloser.Closer.close(this);

		// consts
		final int MinWidth = 300;
		final int DialogHeight = 150;
		// Padding added to the item name's width.
		final int NamePadding = 50;

		BPanel 
			ButtonsPanel = new BPanel();

		BPanel 
			NewPagePanel = new BPanel("About to remove "+(removeBean ? "bean:" : "page:")),		
			MainDisplay;

		// Decides whether actionPerformed reports a bean or a page removal.
		RemovingBean = removeBean;

		//-----
		int DialogWidth;

		// setup main display panel
		MainDisplay = new BPanel();
		MainDisplay.setLayout(new BorderLayout(5,5));
		MainDisplay.setBorderWidth(3);
		MainDisplay.setInner(0);
		MainDisplay.setOuter(0);

		if(!RemovingBean)
			setTitle("Removing Page");
		else
			setTitle("Removing Bean");

		//--- assign stuff ---
		Boss = boss;
		//---
		NewPagePanel.add(new Label(itemname));
		//---
		// add in all the members
		MainDisplay.add(NewPagePanel, BorderLayout.CENTER);
		//---
		// setup buttons panel
		ButtonsPanel.setLayout(new GridLayout(1,2,7,7));
		ButtonsPanel.add(OKButton);
		ButtonsPanel.add(CancelButton);
		//-- add action listener to widgets ---
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		//---
		// add buttons panel to display
		MainDisplay.add(ButtonsPanel, BorderLayout.SOUTH);
		//---
		//---
		// add stuff to modal dialog box #0
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(MainDisplay, BorderLayout.CENTER);
		//-----
		// compute extents of above bevy of components
		if (MinWidth > (DialogWidth = Misc.calcStringWidth(itemname, null)+NamePadding))
			 DialogWidth = MinWidth;
		//--- resize the thing, then center it ---
		setSize(DialogWidth, DialogHeight);
		Misc.hardCenter(this);
	}

	//--------------------
	/**
	 * Implementation of the actionPerformed method.
	 * Used to handle events like button pushes.
	 * Sets the OK flag when asking if an item should be confirmed to be removed.
	 * @param ev ActionEvent object describing the event type
	 */
	public void actionPerformed(ActionEvent ev)
	{
		// The == test works only because OKButton's command is its label, the same OK_CMD
		// constant.
		if(ev.getActionCommand() == OK_CMD)
			{OK = true;}
		else {OK = false;}
		//---
		if(RemovingBean) 
			Boss.removeBean(this);
		else Boss.removePage(this);
	}
}
