package org.meldetro.gui.config;

import java.awt.Component;

/**
 * One page of a ConfigDialog, listed by its toString.
 */
interface Configurator
{
	/**
	 * Builds the page's GUI from the current options.
	 */
	public void initGUI();

	/**
	 * Must be ready once initGUI has run, since ConfigDialog places it beside the list.
	 */
	public Component getGUI();

	/**
	 * Stores what the page edited.
	 */
	public void setOptions();
}
