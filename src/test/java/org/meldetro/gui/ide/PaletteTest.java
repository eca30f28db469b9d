/*
 * Tests the palette component. It checks how the palette is built from PaletteOptions, how beans
 * and the arrow cursor are selected, and how a row scrolls with the arrow buttons. It also checks
 * that the main frame's tabs are rebuilt when palette options are set, saved and loaded. The IDE
 * starts once for the class, so the second test sees the main frame's palette as Start built it.
 */
package org.meldetro.gui.ide;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.gui.beans.IconCanvas;
import org.meldetro.gui.ideoptions.PaletteOptions;
import org.meldetro.gui.ideoptions.abstr.PalettePage;
import org.meldetro.system.ideengine.Globals;

public class PaletteTest
{
  @BeforeClass
  public static void StartIde() throws Exception
   {
    TestIde.Start();
   }

  static void Press(Component C)
   {
    // A left-button press at (5, 5), as a click on an icon would give.
    C.dispatchEvent(new MouseEvent(C, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
   }

  @Test
  public void PagesSelectionAndScrollArrows()
   {
    PaletteOptions Options = new PaletteOptions();
    // With one bean removed from page 1, that page shows the 9 icons counted below.
    Options.getPage(1).removeBean(0);
    Palette P = new Palette(Options);
    TestIde.Find(P, JTabbedPane.class, null).setSelectedIndex(1);
    PalettePanel Panel = TestIde.Find(P, PalettePanel.class, null);
    Container Inner = TestIde.Find(Panel, InnerPalettePanel.class, null);
    assertEquals(9, Inner.getComponentCount());

    // Arrows take 78 on the left and 36 on the right: a slot of 108 for a row of 324.
    Panel.setSize(222, 36);
    // Applies the size at once, without showing the panel in a window.
    Panel.doLayout();

    // The arrow cursor sits first in the panel's second child, next to the left scroll arrow.
    IconCanvas Arrow = (IconCanvas)((Container)Panel.getComponent(1)).getComponent(0);
    Press(Inner.getComponent(2));
    assertEquals(2, Panel.getSelectedIndex());
    assertFalse(Arrow.isSelected());
    Press(Arrow);
    // Pressing the arrow clears the bean selection to -1 and selects the arrow itself.
    assertEquals(-1, Panel.getSelectedIndex());
    assertTrue(Arrow.isSelected());
    Component Left = ((Container)Panel.getComponent(1)).getComponent(1);
    Component Right = ((Container)Panel.getComponent(0)).getComponent(0);
    // Each arrow is disabled while nothing lies beyond it, so the first and the last press do nothing.
    Press(Left);
    // The row starts at x 78, right of the left controls; each Right press moves it 36 to the
    // left, here to 42.
    assertEquals(78, Inner.getX());
    Press(Right);
    assertEquals(42, Inner.getX());
    Press(Left);
    assertEquals(78, Inner.getX());
    for (int I = 0; I < 8; I++)
      Press(Right);
    // From 78, six steps of 36 reach 78 + 108 - 324 = -138, where the row's end meets the slot's
    // end; the extra presses do nothing.
    assertEquals(78 + 108 - 324, Inner.getX());
   }

  @Test
  public void OptionsSetAndLoadedRebuildTheTabs() throws Exception
   {
    JTabbedPane Tabs = TestIde.Find(Globals.IdeMainFrame, JTabbedPane.class, null);
    PaletteOptions Options = new PaletteOptions();
    Options.addPage(new PalettePage("Mine"));
    // Setting the options rebuilds the tabs at once: the two default pages plus Mine.
    Globals.Options.setOptions("Palette Options", Options);
    assertEquals(3, Tabs.getTabCount());
    assertEquals("Mine", Tabs.getTitleAt(2));
    Globals.Options.Save();
    // Fresh options drop Mine; Load then reads the saved copy and the tab comes back.
    Globals.Options.setOptions("Palette Options", new PaletteOptions());
    assertEquals(2, Tabs.getTabCount());
    Globals.Options.Load();
    assertEquals("Mine", Tabs.getTitleAt(2));
   }
}
