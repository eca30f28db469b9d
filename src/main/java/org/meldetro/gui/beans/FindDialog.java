/*
 * Builds a modal find dialog owned by Globals.IdeMainFrame; its answers are read through the
 * getters after setVisible returns. A subclass uses the protected constructor to give its own
 * title, then adds fields to the protected TextPanel and OptionsPanel. OK and Cancel both hide the
 * dialog, and Confirmed records which of the two was pressed. Closing from the title bar only
 * hides the dialog and leaves Confirmed as it was.
 */
package org.meldetro.gui.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.meldetro.system.ideengine.Globals;

/**
 * Modal dialog asking what to find and how: the scope, the origin, case, whole words and the
 * direction.
 */
public class FindDialog extends Dialog implements ActionListener {
	/**
	 * Two columns of label and field; with zero rows, each added pair starts a new row, which is
	 * how a subclass appends its own label and field.
	 */
	protected Panel TextPanel = new Panel(new GridLayout(0, 2, 5, 5));
	protected BPanel OptionsPanel = new BPanel("Options");
	private TextField TextToFind = new TextField(30);
	private Checkbox CaseSensitive = new Checkbox("Case sensitive");
	private Checkbox WholeWordsOnly = new Checkbox("Whole words only");
	/**
	 * Each CheckboxGroup makes its two boxes exclusive; the boxes created true are the defaults:
	 * global scope, from cursor and forward.
	 */
	private CheckboxGroup Scope = new CheckboxGroup();
	private Checkbox Global = new Checkbox("Global", Scope, true);
	private Checkbox SelectedText = new Checkbox("Selected text", Scope, false);
	private CheckboxGroup Origin = new CheckboxGroup();
	private Checkbox FromCursor = new Checkbox("From cursor", Origin, true);
	private Checkbox EntireScope = new Checkbox("Entire scope", Origin, false);
	private CheckboxGroup Direction = new CheckboxGroup();
	private Checkbox Forward = new Checkbox("Forward", Direction, true);
	private Checkbox Backward = new Checkbox("Backward", Direction, false);
	private Button OKButton = new Button("OK");
	private Button CancelButton = new Button("Cancel");
	/**
	 * Reassigned only in actionPerformed, so it keeps the result of the last button pressed.
	 */
	private boolean Confirmed = false;

	public FindDialog() {
		this("Find Text");
	}

	protected FindDialog(String Title) {
		super(Globals.IdeMainFrame, Title, true);
		setLayout(new BorderLayout(5, 5));
		TextPanel.add(new Label("Text to find:"));
		TextPanel.add(TextToFind);
		add(TextPanel, BorderLayout.NORTH);
		// A two-by-two grid: the options and the direction fill the first row, the scope and the
		// origin the second.
		Panel Groups = new Panel(new GridLayout(2, 2, 5, 5));
		OptionsPanel.setLayout(new GridLayout(0, 1));
		OptionsPanel.add(CaseSensitive);
		OptionsPanel.add(WholeWordsOnly);
		Groups.add(OptionsPanel);
		Groups.add(Group("Direction", Forward, Backward));
		Groups.add(Group("Scope", Global, SelectedText));
		Groups.add(Group("Origin", FromCursor, EntireScope));
		add(Groups, BorderLayout.CENTER);
		Panel Buttons = new Panel(new GridLayout(1, 2, 5, 5));
		Buttons.add(OKButton);
		Buttons.add(CancelButton);
		add(Buttons, BorderLayout.SOUTH);
		OKButton.addActionListener(this);
		CancelButton.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				setVisible(false);
			}
		});
		// pack sizes the dialog to its contents before hardCenter places it; a subclass that adds
		// components must pack and center again.
		pack();
		Misc.hardCenter(this);
	}

	/**
	 * Wraps two exclusive choices in a titled BPanel, one per row.
	 */
	private BPanel Group(String Title, Checkbox First, Checkbox Second) {
		BPanel Result = new BPanel(Title);
		Result.setLayout(new GridLayout(0, 1));
		Result.add(First);
		Result.add(Second);
		return Result;
	}

	public void actionPerformed(ActionEvent e) {
		// This test uses the action command, which for an AWT Button defaults to its label, so
		// renaming the OK button changes it.
		Confirmed = "OK".equals(e.getActionCommand());
		setVisible(false);
	}

	public boolean isConfirmed() { return Confirmed; }
	public String getTextToFind() { return TextToFind.getText(); }
	public boolean isGlobal() { return Global.getState(); }
	public boolean isFromCursor() { return FromCursor.getState(); }
	public boolean isCaseSensitive() { return CaseSensitive.getState(); }
	public boolean isWholeWordsOnly() { return WholeWordsOnly.getState(); }
	public boolean isForward() { return Forward.getState(); }
}
