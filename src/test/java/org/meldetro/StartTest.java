/*
 * Checks that TestIde.Start leaves a showing main frame titled Free Builder whose menu bar is the
 * global main menu.
 */
package org.meldetro;

import static org.junit.Assert.*;

import org.junit.Test;
import org.meldetro.system.ideengine.Globals;

public class StartTest
{
  @Test
  public void StartShowsTheMainWindow() throws Exception
   {
    TestIde.Start();
    assertTrue(Globals.IdeMainFrame.isShowing());
    assertSame(Globals.MainMenu, Globals.IdeMainFrame.getMenuBar());
    assertEquals("Free Builder", Globals.IdeMainFrame.getTitle());
   }
}
