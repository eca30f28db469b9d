/*
 * Drives the editor inside a running IDE. Open writes a three-line text to a file, opens it
 * through Globals.TextFiles and returns the source area of the active file. Key sends synthetic
 * key events on the event thread and waits until they are handled. Status captures the status line
 * by painting the panel into an offscreen image. The tests check the modified flag, saving, the
 * enabled state of the save menu item and button, and how the caret and selection move.
 */
package org.meldetro.tools.editor;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.DebugGraphics;
import javax.swing.JTextArea;

import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.gui.beans.BPanel;
import org.meldetro.gui.beans.MenuSpeedButton;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.system.ideengine.Globals;

public class SourceTextAreaTest
{
  /**
   * Offsets used below: "first line" ends at 10, "second line\n" runs from 11 to 22, and "third"
   * runs from 23 to 27, with its newline at 28.
   */
  private static final String Text = "first line\nsecond line\nthird\n";

  private static SourceTextArea Open(String Name) throws Exception
   {
    File F = new File(TestIde.Start(), Name);
    Files.write(F.toPath(), Text.getBytes());
    Globals.TextFiles.OpenFile(F.getPath());
    return ((EditFile)Globals.TextFiles.getActiveTextFile()).getSourceArea();
   }

  /**
   * Sends a key to the text area on the event thread, as the keyboard would.
   */
  private static void Key(JTextArea Area, int Id, int Code, char Ch, int Modifiers) throws Exception
   {
    // invokeAndWait returns only after the event has been handled, so the next assertion sees its
    // effect.
    EventQueue.invokeAndWait(() -> Area.dispatchEvent(new KeyEvent(Area, Id, 0, Modifiers, Code, Ch)));
   }

  private static void Press(JTextArea Area, int Code, int Modifiers) throws Exception
   {
    // A key that produces no character is sent as KEY_PRESSED with CHAR_UNDEFINED.
    Key(Area, KeyEvent.KEY_PRESSED, Code, KeyEvent.CHAR_UNDEFINED, Modifiers);
   }

  /**
   * The status line as StatusPanel paints it, marked when it is not in the panel's foreground.
   */
  private static String Status(SourceTextArea Area)
   {
    String[] Drawn = new String[1];
    Graphics G = new BufferedImage(400, 40, BufferedImage.TYPE_INT_RGB).getGraphics();
    BPanel P = TestIde.Find(Area, SourceTextArea.StatusPanel.class, null);
    P.paint(new DebugGraphics(G)
     {
      // Only the last drawn string is kept. It is prefixed with "unseen: " when not drawn in the
      // panel's foreground colour, so the expected strings also check the colour.
      public void drawString(String S, int X, int Y) { Drawn[0] = (getColor().equals(P.getForeground()) ? "" : "unseen: ") + S; }
     });
    return Drawn[0];
   }

  @Test
  public void TypingMarksModifiedAndSaveWritesAndClearsIt() throws Exception
   {
    SourceTextArea Area = Open("A.java");
    JTextArea TextArea = Area.getTextArea();
    // The save item is the second entry of the first menu. The button is the second child of the
    // first speed button's parent, and the next line confirms that it carries the save command.
    MenuItem SaveItem = Globals.MainMenu.getMenu(0).getItem(1);
    MenuSpeedButton SaveButton = (MenuSpeedButton)TestIde.Find(Globals.IdeMainFrame, MenuSpeedButton.class, null).getParent().getComponent(1);
    assertEquals(IdeMainMenu.cSaveFile, SaveButton.getCmndNumber());
    assertFalse(Area.isModified());
    assertFalse(SaveItem.isEnabled() || SaveButton.isEnabled());

    Press(TextArea, KeyEvent.VK_END, 0);
    Key(TextArea, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'X', 0);
    assertTrue(Area.isModified());
    assertEquals("Status: Ready  Line: 0  Col: 11  Mod  ", Status(Area));
    assertTrue(SaveItem.isEnabled() && SaveButton.isEnabled());

    Globals.EventsEngine.PostEvent(new MainMenuEvent(IdeMainMenu.cSaveFile, SaveButton));
    // Text.substring(10) begins with the first newline, so the X is inserted at offset 10. This
    // read happens right after PostEvent, so it depends on the save being done by then.
    assertEquals("first lineX" + Text.substring(10), new String(Files.readAllBytes(new File(Globals.getCrntDir(), "A.java").toPath())));
    assertFalse(Area.isModified());
    assertEquals("Status: Ready  Line: 0  Col: 11  ", Status(Area));
    assertFalse(SaveItem.isEnabled() || SaveButton.isEnabled());
   }

  @Test
  public void ShiftKeysExtendTheSelectionAndHomeEndMoveInTheLine() throws Exception
   {
    JTextArea TextArea = Open("B.java").getTextArea();
    // Down moves the caret to offset 11. Shift+Down then selects up to 23, which is the whole
    // second line with its newline.
    Press(TextArea, KeyEvent.VK_DOWN, 0);
    Press(TextArea, KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK);
    assertEquals("second line\n", TextArea.getSelectedText());
    // End drops the selection and moves the caret to 28, the end of "third".
    Press(TextArea, KeyEvent.VK_END, 0);
    assertEquals(28, TextArea.getCaretPosition());
    assertNull(TextArea.getSelectedText());
    Press(TextArea, KeyEvent.VK_HOME, InputEvent.SHIFT_DOWN_MASK);
    assertEquals("third", TextArea.getSelectedText());
    Press(TextArea, KeyEvent.VK_HOME, 0);
    Press(TextArea, KeyEvent.VK_END, InputEvent.SHIFT_DOWN_MASK);
    assertEquals("third", TextArea.getSelectedText());
    // A start of 23 shows that the selection is anchored at the start of the line.
    assertEquals(23, TextArea.getSelectionStart());
   }
}
