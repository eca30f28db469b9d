package org.meldetro.gui.config;

/**
 * Frame dialog that houses configuration items for the project.
 */
public class ProjectConfigDialog extends ConfigDialog
{
	//----------------
	public ProjectConfigDialog()
	{
		// The base dialog is built first, then this title is set on it.
		super();
		setTitle("Configure Project Options");
		AddConfigurator(new ProjectOptionsConfig());
	}
}
