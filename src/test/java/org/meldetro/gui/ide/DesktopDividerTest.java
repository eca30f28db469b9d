package org.meldetro.gui.ide;

import static org.junit.Assert.*;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.system.ideengine.IdeEngine;

public class DesktopDividerTest
{
  @Test
  public void DividerIsWhereItWasLeft() throws Exception
   {
    TestIde.Start();
    // As MySplitPaneUI.finishDraggingTo does at the end of a drag.
    TestIde.Find(Globals.IdeMainFrame, JSplitPane.class, null).setDividerLocation(260);
    // Copies the divider location into the options before they are saved.
    Globals.IdeMainFrame.getDesktop().setNewOptions();
    Globals.Options.Save();

    // A new start, in the same home, loads a fresh OptionsMngr and lays the desktop out.
    Globals.IdeMainFrame.dispose();
    new IdeEngine().Start();
    JSplitPane Split = TestIde.Find(Globals.IdeMainFrame, JSplitPane.class, null);
    BasicSplitPaneUI UI = (BasicSplitPaneUI)Split.getUI();
    // The new frame may lay out later on the event thread, so the divider is polled for up to five
    // seconds.
    for (int I = 0; (I < 100) && (UI.getDivider().getX() != 260); I++)
      Thread.sleep(50);
    assertEquals(260, UI.getDivider().getX());
   }
}
