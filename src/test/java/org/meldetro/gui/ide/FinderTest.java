/*
 * Tests Find, Find Again and Replace on one file opened in the editor. Commands are posted on the
 * event thread, and the watchers answering the Find dialog and message boxes pass their work back
 * to that thread with invokeLater, so it runs inside the modal loops. Box keeps the message text
 * in Message, which Run clears before and returns after. In "cat concat Cat cat." the lowercase
 * cats start at 0, 7 and 15, and Cat at 11.
 */
package org.meldetro.gui.ide;

import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.gui.beans.FindDialog;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.tools.editor.EditFile;

public class FinderTest
{
  private static final String Unable = "Unable to find the specified text.";

  /**
   * Written on the event thread and read on the test thread.
   */
  private volatile String Message;

  private static JTextArea Open() throws Exception
   {
    File F = new File(TestIde.Start(), "A.txt");
    Files.write(F.toPath(), "cat concat Cat cat.".getBytes());
    Globals.TextFiles.OpenFile(F.getPath());
    return ((EditFile)Globals.TextFiles.getActiveTextFile()).getSourceArea().getTextArea();
   }

  private static void Flip(Container C, String Label)
   {
    // Toggles every checkbox with that label anywhere inside C, not just the first.
    for (Component Child : C.getComponents())
      if ((Child instanceof Checkbox) && Label.equals(((Checkbox)Child).getLabel()))
        ((Checkbox)Child).setState(!((Checkbox)Child).getState());
      else if (Child instanceof Container)
        Flip((Container)Child, Label);
   }

  /**
   * Answers the next message box, keeping its text in Message.
   */
  private void Box()
   {
    TestIde.WhenShown(Dialog.class, W -> EventQueue.invokeLater(() -> {
      Message = TestIde.Find(W, Label.class, null).getText();
      TestIde.Press(W, "OK");
    }));
   }

  /**
   * Answers the next Find or Replace dialog: the text, the replacement, the checkboxes to flip,
   * then Button; with ThenBox, the message box after it too.
   */
  private void Answer(boolean ThenBox, String Find, String With, String Button, String... Flips)
   {
    TestIde.WhenShown(FindDialog.class, W -> EventQueue.invokeLater(() -> {
      TextField F = TestIde.Find(W, TextField.class, null);
      F.setText(Find);
      // Component 3 of the find field's parent is used as the replacement field.
      if (With != null)
        ((TextField)F.getParent().getComponent(3)).setText(With);
      for (String L : Flips)
        Flip(W, L);
      TestIde.Press(W, Button);
      // The message-box watcher starts only after the dialog is answered, so it waits for the
      // window that follows.
      if (ThenBox)
        Box();
    }));
   }

  /**
   * Runs the command on the event thread, as the menu does, so that the answers, sent to that
   * thread, come inside the modal dialogs' loops. Gives the text of the message box answered.
   */
  private String Run(int Cmnd) throws Exception
   {
    Message = null;
    // invokeAndWait returns only after the whole command, nested modal loops included, has
    // finished, so Message is final by then.
    EventQueue.invokeAndWait(() -> Globals.EventsEngine.PostEvent(new MainMenuEvent(Cmnd, this)));
    return Message;
   }

  private static String Selected(JTextArea Area)
   {
    return Area.getSelectionStart() + " " + Area.getSelectedText();
   }

  @Test(timeout = 30000)
  public void FindForwardAgainBackwardWholeWordsAndCase() throws Exception
   {
    JTextArea Area = Open();
    Box();
    // With no search run yet, Find Again reports that it found nothing.
    assertEquals(Unable, Run(IdeMainMenu.cFindAgain));
    // Selected text with nothing selected has nothing to search.
    Answer(true, "cat", null, "OK", "Selected text");
    assertEquals(Unable, Run(IdeMainMenu.cFind));

    // Case sensitive is on after this one flip, so Cat at 11 is skipped; whole words is off, so
    // concat's cat at 7 matches.
    Answer(false, "cat", null, "OK", "Case sensitive");
    Run(IdeMainMenu.cFind);
    assertEquals("0 cat", Selected(Area));
    Run(IdeMainMenu.cFindAgain);
    assertEquals("7 cat", Selected(Area));
    Run(IdeMainMenu.cFindAgain);
    assertEquals("15 cat", Selected(Area));
    Box();
    // After the last match Find Again fails and the selection stays on 15.
    assertEquals(Unable, Run(IdeMainMenu.cFindAgain));
    assertEquals("15 cat", Selected(Area));

    // Backward from the cursor: the matches before the selection, nearest first.
    Answer(false, "cat", null, "OK", "Case sensitive", "Backward");
    // Backward from the selection at 15: case skips Cat at 11, so 7 comes first, then 0; this flip
    // again turns case on, so each dialog starts from its defaults.
    Run(IdeMainMenu.cFind);
    assertEquals("7 cat", Selected(Area));
    Run(IdeMainMenu.cFindAgain);
    assertEquals("0 cat", Selected(Area));

    // Whole words drops concat's cat and Entire scope starts from the top; case is off, so CAT
    // matches cat at 0 and Cat at 11.
    Answer(false, "CAT", null, "OK", "Whole words only", "Entire scope");
    Run(IdeMainMenu.cFind);
    assertEquals("0 cat", Selected(Area));
    Run(IdeMainMenu.cFindAgain);
    assertEquals("11 Cat", Selected(Area));
    Answer(false, "cat", null, "OK", "Whole words only", "Entire scope", "Backward");
    // Backward over the entire scope visits 15, 11, then 0 on the third run.
    Run(IdeMainMenu.cFind);
    Run(IdeMainMenu.cFindAgain);
    Run(IdeMainMenu.cFindAgain);
    assertEquals("0 cat", Selected(Area));
   }

  @Test(timeout = 30000)
  public void ReplaceAllChangesEveryMatchAndCancelNothing() throws Exception
   {
    JTextArea Area = Open();
    // After the flip of Prompt on replace, the only box expected is the final message; every cat,
    // including the one in concat, becomes dog.
    Answer(true, "cat", "dog", "OK", "Prompt on replace", "Replace all", "Entire scope");
    assertEquals("All occuraneces of the search string replaced.", Run(IdeMainMenu.cReplace));
    assertEquals("dog condog dog dog.", Area.getText());

    Answer(false, "dog", "x", "Cancel");
    // Cancel replaces nothing and shows no box, so Message stays null.
    assertNull(Run(IdeMainMenu.cReplace));
    assertEquals("dog condog dog dog.", Area.getText());
   }
}
