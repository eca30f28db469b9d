/*
 * Extends the find dialog with a replacement field and two options. It adds them to the panels
 * that FindDialog exposes, then packs and centers again, because the base constructor already
 * sized the dialog without them.
 */
package org.meldetro.gui.beans;

import java.awt.Checkbox;
import java.awt.Label;
import java.awt.TextField;

/**
 * The find dialog with the replacement text, prompt on replace and replace all.
 */
public class ReplaceDialog extends FindDialog {
	private TextField ReplaceWith = new TextField(30);
	/**
	 * Prompting is on by default; replace all is off.
	 */
	private Checkbox PromptOnReplace = new Checkbox("Prompt on replace", true);
	private Checkbox ReplaceAll = new Checkbox("Replace all");

	public ReplaceDialog() {
		super("Replace Text");
		TextPanel.add(new Label("Replace with:"));
		TextPanel.add(ReplaceWith);
		OptionsPanel.add(PromptOnReplace);
		OptionsPanel.add(ReplaceAll);
		pack();
		Misc.hardCenter(this);
	}

	public boolean isPromptOnReplace() { return PromptOnReplace.getState(); }
	public boolean isToReplaceAll() { return ReplaceAll.getState(); }
	public String getReplaceWith() { return ReplaceWith.getText(); }
}
