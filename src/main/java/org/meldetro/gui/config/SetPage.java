package org.meldetro.gui.config;

import javax.swing.JDialog;
import javax.swing.JTextField;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.ideoptions.abstr.PalettePage;

/**
 * Dialog to set the name of a new or existing page.
 * Widget to get name + OK/Cancel buttons.
 */
class SetPage extends JDialog
	implements ActionListener
{
	private JTextField 
		NewPage;
	private PaletteConfigDialog Boss;
	public boolean OK = false;
	public String NewPageName;
	/**
	 * Null means a new page is being created; otherwise the page being renamed.
	 */
	public PalettePage ThePage;

	//-----------------------
	// Command String constants
	private final String
		OK_CMD = "OK",
		CANCEL_CMD = "Cancel";

	//-----------------------------
	/**
	 * Public constructor.
	 * Set up the modal dialog box to allow
	 * an entry of a name for the page.
	 */
	public SetPage(Frame parent, PaletteConfigDialog boss, PalettePage thePage)
	{
		// Built non-modal, then made modal before it is shown, so showing it blocks the caller.
		super(parent);
		WindowCloser.Closer.close(this);

		// consts
		final int DialogWidth = 300;
		final int DialogHeight = 150;

		//---- widgets ---
		Button 
			OKButton = new Button(OK_CMD),
			CancelButton = new Button(CANCEL_CMD);

		BPanel 
			ButtonsPanel = new BPanel();

		BPanel 
			NewPagePanel = new BPanel("Page Name:"),		
			MainDisplay;

		// setup main display panel
		MainDisplay = new BPanel();
		MainDisplay.setLayout(new BorderLayout(5,5));
		MainDisplay.setInner(0);
		MainDisplay.setOuter(0);
		MainDisplay.setBorderWidth(3);

		//-- handle no-page case ---
		if(thePage == null) 
		{
			// A null page means a new one, so the field starts with a default name.
			setTitle("New Page");
			NewPage = new JTextField("New Page");
		}
		else
		{
			setTitle("Page Configuration");
			NewPage = new JTextField( thePage.getName() );
		}

		//---- modal --- modal --- modal ---
		setModal(true);

		getContentPane().setLayout(new BorderLayout());
		//--- assign stuff ---
		Boss = boss;
		// setup page name panel
		NewPagePanel.setLayout(new BorderLayout());
		NewPagePanel.add(NewPage, BorderLayout.CENTER);
		//-----
		// setup buttons panel
		ButtonsPanel.setLayout(new GridLayout(1,2,7,7));
		ButtonsPanel.add(OKButton);
		ButtonsPanel.add(CancelButton);
		//-- add action listener to widgets ---
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		//----
		// add everything to display
		MainDisplay.add(NewPagePanel, BorderLayout.NORTH);
		MainDisplay.add(ButtonsPanel, BorderLayout.SOUTH);
		//--- add stuff to modal dialog box #0 ---
		getContentPane().add(MainDisplay, BorderLayout.CENTER);
		//-----
		setSize(DialogWidth, DialogHeight);
		//-----
		Misc.hardCenter(this);
		//---
		ThePage = thePage;
	}
	//-------------------------------------
	/**
	 * Implementation of the actionPerformed method.
	 * Used to handle events like button pushes.
	 * Sets the OK flag when asking if a page should be confirmed to be created.
	 * @param ev ActionEvent object describing the event type
	 */
	public void actionPerformed(ActionEvent ev)
	{
		// The == test works only because OKButton's command is its label, the same OK_CMD
		// constant.
		if(ev.getActionCommand() == OK_CMD)
			{OK = true;}
		else {OK = false;}
		// get the new page name
		NewPageName = NewPage.getText();
		// The name is read on Cancel too; Boss must check OK before using it.
		Boss.pageSet(this);
	}
}
