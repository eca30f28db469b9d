package org.meldetro.gui.config;

import java.awt.Component;

/**
 * A configurator.
 * Provides the means to configure a project options GUI.
 */
class ProjectOptionsConfig implements Configurator
{
	/**
	 * Constructor
	 */
	public ProjectOptionsConfig() {}

	//--- paths configurator ---
	private PathsOptionsConfig POpts = new PathsOptionsConfig();

	//-------------------
	public void setOptions()
	{
		// assign the options to proj. 
		POpts.setOptions();
	}
	//--------------------------
	public Component getGUI()
	{
		// Uses a static panel of PathsOptionsConfig, not POpts, so every instance shares one
		// panel.
		return PathsOptionsConfig.getMainPanel();
	}

	//--------------------
	public void initGUI()
	{
		// Sets up the shared static panel, not one owned by this instance.
		PathsOptionsConfig.setMainPanel();
	}
	//------------------
	public String toString()
		{return "Project Options";}
}
