/*
 * Tests how commands travel through the events engine. Speed buttons post a MainMenuEvent of kind
 * 0 with the button as source, disabled buttons post nothing, and project-manager adapters run in
 * before, do, after order. Each handler appends to Calls, so one string shows both the order and
 * the number of deliveries. Every test calls TestIde.Start first, because the buttons and adapters
 * live in the global state that Start rebuilds.
 */
package org.meldetro.gui.beans;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.gui.config.ProjectConfigDialog;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.system.classes.events.engine.IdeEventAdapter;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.ideengine.Globals;

public class MenuCommandsTest
{
  private String Calls = "";

  public void OnBefore(IdeSuperEvent E) { Calls += "Before "; }
  public void OnDo(IdeSuperEvent E) { Calls += "Do "; }
  public void OnDo2(IdeSuperEvent E) { Calls += "Do2 "; }
  public void OnAfter(IdeSuperEvent E) { Calls += "After "; }
  /**
   * Writes the command id and whether a speed button posted it, with no trailing space, so two
   * deliveries would run together as "40 true40 true".
   */
  public void OnMenu(IdeSuperEvent E) { Calls += E.getEventId() + " " + (E.getSource() instanceof MenuSpeedButton); }

  private static MenuSpeedButton Button(int Cmnd)
   {
    // Finds any speed button and searches its parent, so every child of that bar must be a
    // MenuSpeedButton for the cast below.
    Container Bar = TestIde.Find(Globals.IdeMainFrame, MenuSpeedButton.class, null).getParent();
    for (Component C : Bar.getComponents())
      if (((MenuSpeedButton)C).getCmndNumber() == Cmnd)
        return (MenuSpeedButton)C;
    return null;
   }

  private void Click(MenuSpeedButton B)
   {
    // Calls the listener method directly instead of dispatching, with one click at (5, 5).
    B.mousePressed(new MouseEvent(B, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
   }

  private void WatchMenu() throws Exception
   {
    Globals.EventsEngine.AddEventListener(new IdeEventAdapter(this, "OnMenu")
     {
      // Only kind 0, the plain command post, is counted, so refresh posts such as the cRefresh
      // below leave Calls alone.
      public boolean Accepts(IdeSuperEvent E) { return (E instanceof MainMenuEvent) && (E.getEventKind() == 0); }
     });
   }

  @Test
  public void SpeedButtonRunsItsCommand() throws Exception
   {
    TestIde.Start();
    WatchMenu();
    final String[] Title = new String[1];
    Thread T = TestIde.WhenShown(ProjectConfigDialog.class, W -> {
      Title[0] = ((ProjectConfigDialog)W).getTitle();
      TestIde.Press(W, "Cancel");
    });
    Click(Button(IdeMainMenu.cProjectOptions));
    // Join waits until the dialog was seen and cancelled, so Title is set before the asserts read
    // it.
    T.join();
    assertEquals("Configure Project Options", Title[0]);
    assertEquals("40 true", Calls);
   }

  @Test
  public void DisabledButtonPostsNothing() throws Exception
   {
    TestIde.Start();
    WatchMenu();
    MenuSpeedButton Save = Button(IdeMainMenu.cSaveFile);
    assertFalse(Save.isEnabled());
    assertEquals(Save.IconWidth - 4, Save.RealImagePos);
    Click(Save);
    assertEquals("", Calls);
    Globals.MainMenu.setCmndEnabled(IdeMainMenu.cSaveFile, true);
    assertTrue(Save.isEnabled());
    Click(Save);
    assertEquals("18 true", Calls);
    // A refresh event for cSaveFile turns the button off again, as the next assert expects.
    Globals.EventsEngine.PostEvent(new MainMenuEvent(IdeMainMenu.cSaveFile, MainMenuEvent.cRefresh, this));
    assertFalse(Save.isEnabled());
   }

  @Test
  public void AdaptersGetOnlyTheirEventsInOrder() throws Exception
   {
    TestIde.Start();
    // The adapters are registered out of kind order. The expected "Before Do Do2 After " shows
    // that delivery follows the kinds 1, 2, 4 posted by ProjectChanged, and within one kind the
    // order of registration.
    Globals.AddDoProjectManEAdapter(1, this, "OnDo");
    Globals.AddDoAfterProjectManEAdapter(1, this, "OnAfter");
    Globals.AddDoBeforeProjectManEAdapter(1, this, "OnBefore");
    Globals.AddDoProjectManEAdapter(1, this, "OnDo2");
    // A handler name this class lacks gives null instead of an adapter.
    assertNull(Globals.AddDoProjectManEAdapter(1, this, "OnNothing"));
    Globals.PManager.SaveProject();
    assertEquals("Before Do Do2 After ", Calls);
    Calls = "";
    // The first post has the wrong id with a ProjectManager source, the second the right id from
    // another source; neither passes ProjectManEventAdapter.Accepts.
    Globals.EventsEngine.PostEvent(new IdeSuperEvent(2, 2, Globals.PManager));
    Globals.EventsEngine.PostEvent(new IdeSuperEvent(1, 2, this));
    assertEquals("", Calls);
    Globals.AddDoBrowseCollAdapter("Files", 3, this, "OnDo");
    Globals.AddDoBeforeBrowseCollAdapter("Files", 3, this, "OnBefore");
    // Kind 1 is the before kind, so only OnBefore runs, although both adapters share collection
    // Files and id 3.
    Globals.EventsEngine.PostEvent(new IdeSuperEvent(3, 1, "Files"));
    assertEquals("Before ", Calls);
   }
}
