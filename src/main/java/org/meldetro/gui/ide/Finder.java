/*
 * Searches the active editor's text area and can replace the hits. find and replace each show a
 * dialog. If it is confirmed, setData stores the settings and the text to search, and findAgain
 * then selects the next hit and, when replacing, swaps it out. FindWhere keeps only the part not
 * yet searched and Start keeps that part's offset in the text area, so repeated findAgain calls
 * continue where the last one stopped.
 */
package org.meldetro.gui.ide;

import javax.swing.JTextArea;

import org.meldetro.gui.beans.FindDialog;
import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.beans.ReplaceDialog;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.tools.editor.EditFile;

class Finder {
	/**
	 * Cleared when a search runs out of hits; findAgain then only reports that nothing was found.
	 */
	private boolean OkToFindAgain = false;
	private boolean isForward;
	private boolean isToReplace;
	private boolean promptOnReplace;
	private boolean isToReplaceAll;
	private boolean WholeWordsOnly;
	private String ReplaceWith;
	private int FindFrom;
	private String FindWhat;
	private String FindWhere;
	private JTextArea TheTextArea;
	private int Start;

	public void find() {
		FindDialog Find = new FindDialog();
		Find.setVisible(true);
		if (!Find.isConfirmed()) return;
		setData(Find);
		isToReplace = false;
		findAgain();
	}

	public void replace() {
		ReplaceDialog Replace = new ReplaceDialog();
		Replace.setVisible(true);
		if (!Replace.isConfirmed()) return;
		setData(Replace);
		isToReplace = true;
		promptOnReplace = Replace.isPromptOnReplace();
		isToReplaceAll = Replace.isToReplaceAll();
		ReplaceWith = Replace.getReplaceWith();
		findAgain();
	}

	private void setData(FindDialog FindWindow) {
		FindWhat = FindWindow.getTextToFind();
		TheTextArea = ((EditFile)Globals.TextFiles.getActiveTextFile()).getSourceArea().getTextArea();
		if (FindWindow.isGlobal()) {
			FindWhere = TheTextArea.getText();
			if (FindWindow.isFromCursor()) {
				FindFrom = TheTextArea.getCaretPosition();
				// Backward, the text before the selection (or the caret) is searched.
				if (FindWindow.isForward()) FindWhere = FindWhere.substring(FindFrom,FindWhere.length());
				else { FindWhere = FindWhere.substring(0,TheTextArea.getSelectionStart()); FindFrom = 0; }
			}
		} else {
			FindWhere = TheTextArea.getSelectedText();
			// With nothing selected there is nothing to search.
			if (FindWhere == null) FindWhere = "";
			FindFrom = TheTextArea.getSelectionStart();
		}
		if (!FindWindow.isCaseSensitive()) {
			FindWhere = FindWhere.toLowerCase();
			FindWhat = FindWhat.toLowerCase();
		}
		WholeWordsOnly = FindWindow.isWholeWordsOnly();
		isForward = FindWindow.isForward();
		// Start becomes the text area offset where FindWhere begins: the caret when searching
		// forward from it, the selection start for a selection, and otherwise zero.
		Start = FindFrom;
		FindFrom = 0;
		OkToFindAgain = true;
	}

	public void findAgain() {
		if (!OkToFindAgain)
			Misc.messageBox(new String[] { "OK" }, new String[] { "Unable to find the specified text." }, 0);
		else {
			int index = 0;
			// Where the search goes on in FindWhere after a hit that is no whole word.
			int From = isForward ? 0 : FindWhere.length();
			boolean foundSmth = false;
			while (!foundSmth) {
				if (isForward) index = FindWhere.indexOf(FindWhat, From);
				else index = FindWhere.lastIndexOf(FindWhat, From);
				if (index < 0) break;

				if (!WholeWordsOnly) foundSmth = true;
				else {
					boolean isValid = true;
					// A whole word has no letter right before or after it; seeking "foo" in
					// "foobar foo" rejects index 0, resumes at 3 and accepts 7.
					if (index <= 0 || !Character.isLetter(FindWhere.charAt(index - 1))) {
						if (index+FindWhat.length() < FindWhere.length() &&
							  Character.isLetter(FindWhere.charAt(index+FindWhat.length())))
							isValid = false;
					} else isValid = false;
					foundSmth = isValid;
					if (!isValid) {
						From = isForward ? index + FindWhat.length() : index - 1;
						if (From > FindWhere.length() - FindWhat.length()) break;
					}
				}
			}
			if (foundSmth) {
				TheTextArea.select(Start+index,Start+index+FindWhat.length());
				// Forward in "abc foo bar foo" from 0, the hit at 4 selects 4..7 and leaves " bar
				// foo" with Start 7, so the next call selects 12..15. Backward keeps the text
				// before the hit, which still begins at the same offset.
				if (isForward) {
					FindWhere = FindWhere.substring(index+FindWhat.length(),FindWhere.length());
					Start += index + FindWhat.length();
				} else
					FindWhere = FindWhere.substring(0,index);
				FindFrom = 0;
				if (isToReplace) {
					boolean doReplace = true;
					if (promptOnReplace) {
						int result = Misc.messageBox(new String[] { "Yes", "No", "All" }, new String[] { "Searched text found. Replace?" }, 1);
						switch (result) {
							case 0 : doReplace = true; break;
							case 1 : doReplace = false; break;
							// All replaces this hit and every later one without asking again.
							case 2 : doReplace = true;
											 isToReplaceAll = true;
											 promptOnReplace = false; break;
						}
					}
					if (doReplace) {
						TheTextArea.replaceSelection(ReplaceWith);
						// Replacing "foo" with "x" shifts the remaining text 2 to the left, so
						// Start goes from 7 to 5.
						if (isForward) Start += ReplaceWith.length() - FindWhat.length();
					}
					// One nested call is made per replacement until no hit remains.
					if (isToReplaceAll) findAgain();
				}
			} else {
				// Further findAgain calls now need a new find or replace.
				OkToFindAgain = false;
				if (isToReplace) Misc.messageBox(new String[] { "OK" }, new String[] { "All occuraneces of the search string replaced." }, 0);
				else Misc.messageBox(new String[] { "OK" }, new String[] { "Unable to find the specified text." }, 0);
			}
		}
	}
}
