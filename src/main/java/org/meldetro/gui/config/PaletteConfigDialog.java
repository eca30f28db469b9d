/*
 * Edits a copy of the palette options so that Cancel can drop every change. The pages are listed
 * by name, and the beans of the selected page fill the NamedIconList. The command buttons open
 * SetPage or RemoveConfirm dialogs, which report back through pageSet, removePage or removeBean.
 * Each callback disposes its dialog and returns if the dialog was not confirmed; otherwise it
 * changes the copy and refills the lists. Only OK hands the copy to Globals.Options.
 */
package org.meldetro.gui.config;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.beans.NamedIconList;
import org.meldetro.gui.ideoptions.PaletteOptions;
import org.meldetro.gui.ideoptions.abstr.PalettePage;
import org.meldetro.system.ideengine.Globals;

/**
 * Modal dialog that edits a copy of the "Palette Options": its pages, and the beans of the
 * selected page. OK sets the copy through the options manager.
 */
public class PaletteConfigDialog extends Dialog
	implements ActionListener, ItemListener
{
	/**
	 * The labels are also the action commands that actionPerformed compares as strings, so a
	 * renamed button must be renamed there too.
	 */
	private static final String[] Commands =
		{ "New Page", "Edit Page", "Remove Page", "Remove Bean" };

	private PaletteOptions Options;
	private List Pages = new List();
	private NamedIconList Beans = new NamedIconList();

	public PaletteConfigDialog()
	{
		super(Globals.IdeMainFrame, "Configure Palette", true);
		WindowCloser.Closer.close(this);
		// Working on a copy of the stored options keeps edits out of the live palette until OK.
		Options = new PaletteOptions((PaletteOptions)Globals.Options.getOptions("Palette Options"));
		setLayout(new BorderLayout(5,5));
		//-- pages and beans ---
		BPanel PagesPanel = new BPanel("Pages:");
		PagesPanel.setLayout(new BorderLayout());
		PagesPanel.add(Pages, BorderLayout.CENTER);
		add(PagesPanel, BorderLayout.WEST);
		BPanel BeansPanel = new BPanel("Beans:");
		BeansPanel.setLayout(new BorderLayout());
		ScrollPane BeansPane = new ScrollPane();
		BeansPane.add(Beans);
		BeansPanel.add(BeansPane, BorderLayout.CENTER);
		add(BeansPanel, BorderLayout.CENTER);
		//-- buttons ---
		Panel CommandsPanel = new Panel(new GridLayout(0,1,5,5));
		for(int i=0; i<Commands.length; i++)
			CommandsPanel.add(NewButton(Commands[i]));
		Panel EastPanel = new Panel(new BorderLayout());
		EastPanel.add(CommandsPanel, BorderLayout.NORTH);
		add(EastPanel, BorderLayout.EAST);
		Panel ButtonsPanel = new Panel(new GridLayout(1,2,5,5));
		ButtonsPanel.add(NewButton("OK"));
		ButtonsPanel.add(NewButton("Cancel"));
		add(ButtonsPanel, BorderLayout.SOUTH);
		Pages.addItemListener(this);
		// Selects the first page, if there is one, and shows its beans.
		fillPages(0);
		setSize(500, 400);
		Misc.hardCenter(this);
	}

	private Button NewButton(String label)
	{
		Button b = new Button(label);
		b.addActionListener(this);
		return b;
	}

	//----------------------------
	private void fillPages(int selected)
	{
		Pages.removeAll();
		for(int i=0; i<Options.getPageCount(); i++)
			Pages.add(Options.getPage(i).getName());
		// An index past the end, for example 0 with no pages, selects nothing, and fillBeans then
		// leaves the bean list empty.
		if(selected < Options.getPageCount())
			Pages.select(selected);
		fillBeans();
	}

	private void fillBeans()
	{
		Beans.clear();
		if(Pages.getSelectedIndex() >= 0)
		{
			PalettePage page = Options.getPage(Pages.getSelectedIndex());
			for(int i=0; i<page.getBeansCount(); i++)
				Beans.addItem(page.getBean(i));
		}
		// Revalidates so the rebuilt bean list gets its new preferred size inside the scroll pane.
		validate();
	}

	public void itemStateChanged(ItemEvent e)
		{fillBeans();}

	//----------------------------
	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		// This is -1 when no page is selected, and the edit and remove commands then do nothing;
		// Remove Bean also needs a selected bean.
		int page = Pages.getSelectedIndex();

		// New Page passes a null page, which pageSet treats as adding a page.
		if(cmd.equals("New Page"))
			new SetPage(Globals.IdeMainFrame, this, null).setVisible(true);
		else if(cmd.equals("Edit Page") && page >= 0)
			new SetPage(Globals.IdeMainFrame, this, Options.getPage(page)).setVisible(true);
		else if(cmd.equals("Remove Page") && page >= 0)
			new RemoveConfirm(Globals.IdeMainFrame, this, Options.getPage(page).getName(), false).setVisible(true);
		else if(cmd.equals("Remove Bean") && page >= 0 && Beans.getSelectedIndex() >= 0)
			new RemoveConfirm(Globals.IdeMainFrame, this,
				Options.getPage(page).getBean(Beans.getSelectedIndex()).getName(), true).setVisible(true);
		else if(cmd.equals("OK"))
		{
			// The palette rebuilds itself from the options that are set.
			Globals.Options.setOptions("Palette Options", Options);
			setVisible(false);
		}
		else if(cmd.equals("Cancel"))
			setVisible(false);
	}

	//----------------------------
	/**
	 * Called by SetPage: adds a new page, or renames ThePage, when it was confirmed.
	 */
	public void pageSet(SetPage sp)
	{
		sp.dispose();
		if(!sp.OK) return;
		if(sp.ThePage == null)
		{
			Options.addPage(new PalettePage(sp.NewPageName));
			// The added page is last, so its index is the new count minus one; for example, 2
			// after a third page.
			fillPages(Options.getPageCount()-1);
		}
		else
		{
			sp.ThePage.setName(sp.NewPageName);
			// Renaming keeps the same page selected; the list is rebuilt so the new name shows.
			fillPages(Pages.getSelectedIndex());
		}
	}

	public void removePage(RemoveConfirm rc)
	{
		rc.dispose();
		if(!rc.OK) return;
		// Removes the page selected in the list when the confirmation returns, then selects the
		// first page.
		Options.removePage(Pages.getSelectedIndex());
		fillPages(0);
	}

	public void removeBean(RemoveConfirm rc)
	{
		rc.dispose();
		if(!rc.OK) return;
		// Both indexes are read when the confirmation returns; fillBeans then rebuilds the bean
		// list with nothing selected.
		Options.getPage(Pages.getSelectedIndex()).removeBean(Beans.getSelectedIndex());
		fillBeans();
	}
}
