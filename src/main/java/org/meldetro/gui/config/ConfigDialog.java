/*
 * Shows a modal dialog in which each added Configurator gets a list entry named by its toString.
 * Its page shows in GUIPanel when that entry is selected. AddConfigurator builds the page with
 * initGUI before listing it, and the first one added is selected and shown at once, because
 * selecting from code sends no item event. On OK, setOptions runs on every configurator in the
 * order added; Cancel and closing from the title bar only hide the dialog.
 */
package org.meldetro.gui.config;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import org.meldetro.gui.beans.Misc;
import org.meldetro.system.ideengine.Globals;

/**
 * Modal dialog listing its configurators; the chosen one's GUI shows beside the list. OK stores
 * every configurator's options, Cancel stores none.
 */
public class ConfigDialog extends Dialog
	implements ActionListener, ItemListener
{
	private Vector Configurators = new Vector();
	private List Names = new List();
	private Panel GUIPanel = new Panel(new BorderLayout());

	public ConfigDialog()
	{
		super(Globals.IdeMainFrame, "Configure", true);
		WindowCloser.Closer.close(this);
		setLayout(new BorderLayout(5,5));
		add(Names, BorderLayout.WEST);
		add(GUIPanel, BorderLayout.CENTER);
		Panel ButtonsPanel = new Panel(new GridLayout(1,2,5,5));
		Button OKButton = new Button("OK"), CancelButton = new Button("Cancel");
		ButtonsPanel.add(OKButton);
		ButtonsPanel.add(CancelButton);
		add(ButtonsPanel, BorderLayout.SOUTH);
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		Names.addItemListener(this);
		setSize(550, 300);
		Misc.hardCenter(this);
	}

	//----------------------------
	public void AddConfigurator(Configurator conf)
	{
		Configurators.addElement(conf);
		conf.initGUI();
		Names.add(conf.toString());
		if(Configurators.size() == 1)
		{
			Names.select(0);
			showGUI(0);
		}
	}

	//----------------------------
	private void showGUI(int index)
	{
		// GUIPanel holds one page at a time; validate lays out the swapped page so it appears
		// without a resize.
		GUIPanel.removeAll();
		GUIPanel.add(((Configurator)Configurators.elementAt(index)).getGUI(), BorderLayout.CENTER);
		validate();
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Deselecting gives an index of -1 and keeps the current page shown.
		if(Names.getSelectedIndex() >= 0)
			showGUI(Names.getSelectedIndex());
	}

	//----------------------------
	public void actionPerformed(ActionEvent e)
	{
		if("OK".equals(e.getActionCommand()))
			for(int i=0; i<Configurators.size(); i++)
				((Configurator)Configurators.elementAt(i)).setOptions();
		setVisible(false);
	}
}
