/*
 * Drives the palette configuration dialog through its buttons and the modal SetPage and
 * RemoveConfirm windows, then checks the palette on the main frame. OK applies the new page, its
 * rename and a bean removal; Cancel drops a page removal.
 */
package org.meldetro.gui.config;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.gui.beans.IconCanvas;
import org.meldetro.gui.beans.SpeedButton;
import org.meldetro.gui.ide.IdeBeansPalette;
import org.meldetro.system.ideengine.Globals;

public class PaletteConfigDialogTest
{
  /**
   * Presses Command in D and answers the modal window of Type that it opens: with a page name,
   * that name and OK, otherwise OK.
   */
  static void Answer(PaletteConfigDialog D, String Command, Class<? extends java.awt.Window> Type, String Name) throws Exception
   {
    // The watcher starts before the press because the press blocks until the modal window closes;
    // join then waits for the answer.
    Thread T = TestIde.WhenShown(Type, W -> {
      if (Name != null)
        TestIde.Find(W, JTextField.class, null).setText(Name);
      TestIde.Press(W, "OK");
    });
    TestIde.Press(D, Command);
    T.join();
   }

  @Test
  public void OkSetsThePaletteAndCancelKeepsIt() throws Exception
   {
    TestIde.Start();
    IdeBeansPalette Palette = TestIde.Find(Globals.IdeMainFrame, IdeBeansPalette.class, null);
    JTabbedPane Tabs = TestIde.Find(Palette, JTabbedPane.class, null);

    PaletteConfigDialog D = new PaletteConfigDialog();
    Answer(D, "New Page", SetPage.class, "Mine");
    Answer(D, "Edit Page", SetPage.class, "Ours");
    java.awt.List Pages = TestIde.Find(D, java.awt.List.class, null);
    Pages.select(0);
    // Selecting in an AWT List by code fires no item event, so the handler is called by hand to
    // show the page's beans.
    D.itemStateChanged(null);
    // Takes the component after the first icon in that icon's panel, the bean that Remove Bean
    // then removes.
    Component Bean = TestIde.Find(D, IconCanvas.class, null).getParent().getComponent(1);
    Bean.dispatchEvent(new MouseEvent(Bean, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    Answer(D, "Remove Bean", RemoveConfirm.class, null);
    TestIde.Press(D, "OK");
    // The two pages there before plus the new one, renamed from Mine to Ours.
    assertEquals(3, Tabs.getTabCount());
    assertEquals("Ours", Tabs.getTitleAt(2));
    assertEquals(9, TestIde.Find(Palette, SpeedButton.class, null).getParent().getComponentCount());

    D = new PaletteConfigDialog();
    Answer(D, "Remove Page", RemoveConfirm.class, null);
    TestIde.Press(D, "Cancel");
    assertEquals(3, Tabs.getTabCount());
    // The count is unchanged and AWT is still first, so Cancel threw away the page removal.
    assertEquals("AWT", Tabs.getTitleAt(0));
   }
}
