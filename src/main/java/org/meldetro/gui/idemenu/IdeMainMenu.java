/*
 * Builds an AWT menu bar of File, Search, Project and Tools items, each tagged with its command
 * number as the action command. Choosing an item does not run the command directly:
 * actionPerformed posts a MainMenuEvent to Globals.EventsEngine, and the adapter registered in the
 * constructor routes it back to OnMainMenuEvent, which either runs the command or, for a refresh
 * event, recomputes the Save command's state. setCmndEnabled keeps the Items table and the
 * Controls list in step. Globals.EventsEngine must already exist when the menu is built, since the
 * constructor registers with it.
 */
package org.meldetro.gui.idemenu;

import java.awt.FileDialog;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.config.PaletteConfigDialog;
import org.meldetro.gui.config.ProjectConfigDialog;
import org.meldetro.system.classes.events.engine.IdeEventAdapter;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.tools.editor.EditFile;

/**
 * The main menu. Its items, like the toolbar's speed buttons, post MainMenuEvents, and the menu
 * runs the commands that they carry.
 */
public class IdeMainMenu extends MenuBar implements ActionListener
{

  /**
   * Command numbers serve as the items' action command strings, as keys of Items and as event ids,
   * so they must be distinct: a duplicate would replace the earlier item in Items.
   */
  public static final int cOpenFile         = 17;
  public static final int cSaveFile         = 18;
  public static final int cExit             = 19;
  public static final int cFind             = 30;
  public static final int cReplace          = 31;
  public static final int cFindAgain        = 32;
  public static final int cProjectOptions   = 40;
  public static final int cConfigurePalette = 50;

  /**
   * Maps a command number (Integer) to its MenuItem; setCmndEnabled and AddControl need a number
   * that AddItem registered.
   */
  private Hashtable Items    = new Hashtable();
  /**
   * Toolbar controls registered through AddControl; several may share one command number.
   */
  private Vector    Controls = new Vector();

  public IdeMainMenu() throws NoSuchMethodException
   {
    Menu M = new Menu("File");
    AddItem(M, "Open File...", cOpenFile);
    AddItem(M, "Save File", cSaveFile);
    M.addSeparator();
    AddItem(M, "Exit", cExit);
    add(M);

    M = new Menu("Search");
    AddItem(M, "Find...", cFind);
    AddItem(M, "Replace...", cReplace);
    AddItem(M, "Find Again", cFindAgain);
    add(M);

    M = new Menu("Project");
    AddItem(M, "Project Options...", cProjectOptions);
    add(M);

    M = new Menu("Tools");
    AddItem(M, "Configure Palette...", cConfigurePalette);
    add(M);

    // Save starts disabled; a refresh event for cSaveFile enables it once the active file is
    // modified.
    setCmndEnabled(cSaveFile, false);

    // The adapter calls the public OnMainMenuEvent by reflection for every MainMenuEvent, whatever
    // posted it; getMethod throws NoSuchMethodException if that handler is renamed or made
    // non-public.
    Globals.EventsEngine.AddEventListener(new IdeEventAdapter(this, "OnMainMenuEvent")
     {
      public boolean Accepts(IdeSuperEvent TheEvent)
       {
        return TheEvent instanceof MainMenuEvent;
       }
     });
   }

  /**
   * Stores the number as text, e.g. "17" for Open File, which actionPerformed parses back into the
   * event id.
   */
  private void AddItem(Menu M, String Label, int CmndNumber)
   {
    MenuItem Item = new MenuItem(Label);
    Item.setActionCommand(String.valueOf(CmndNumber));
    Item.addActionListener(this);
    M.add(Item);
    Items.put(Integer.valueOf(CmndNumber), Item);
   }

  /**
   * Registers a toolbar control, enabled and disabled together with its command's menu item.
   */
  public void AddControl(EnDisableI Control)
   {
    Controls.addElement(Control);
    // The new control takes its item's current state at once; for example, a Save button added at
    // start-up comes out disabled.
    Control.setEnabled(((MenuItem)Items.get(Integer.valueOf(Control.getCmndNumber()))).isEnabled());
   }

  public void setCmndEnabled(int CmndNumber, boolean Flag)
   {
    ((MenuItem)Items.get(Integer.valueOf(CmndNumber))).setEnabled(Flag);

    // Every control with this number is updated, not only the first.
    for (int I = 0; I < Controls.size(); I++)
      if (((EnDisableI)Controls.elementAt(I)).getCmndNumber() == CmndNumber)
        ((EnDisableI)Controls.elementAt(I)).setEnabled(Flag);
   }

  public void actionPerformed(ActionEvent e)
   {
    // The command runs when the events engine delivers this event back to OnMainMenuEvent, which
    // happens inside this PostEvent call.
    Globals.EventsEngine.PostEvent(new MainMenuEvent(Integer.parseInt(e.getActionCommand()), e.getSource()));
   }

  public void OnMainMenuEvent(IdeSuperEvent TheEvent)
   {
    // A refresh event carries the command as its id and only recomputes state; for commands other
    // than cSaveFile it does nothing.
    if (TheEvent.getEventKind() == MainMenuEvent.cRefresh)
     {
      // Save's controls are enabled only while the active file is modified.
      if (TheEvent.getEventId() == cSaveFile)
       {
        EditFile F = (EditFile)Globals.TextFiles.getActiveTextFile();
        // Save is disabled both when there is no active file and when the active file is
        // unmodified.
        setCmndEnabled(cSaveFile, (F != null) && F.getSourceArea().isModified());
       }
      return;
     }

    // An exception from a command is shown in a message box and does not reach the poster.
    try
     {
      RunCommand(TheEvent.getEventId());
     }
    catch (Exception E)
     {
      Misc.messageBox(new String[] { "OK" }, new String[] { E.toString() }, 0);
     }
   }

  private void RunCommand(int CmndNumber) throws Exception
   {
    switch (CmndNumber)
     {
      case cOpenFile:
        // The modal dialog blocks until it is closed; getFile is null when the user cancels, so
        // nothing is opened.
        FileDialog FD = new FileDialog(Globals.IdeMainFrame, "Open File", FileDialog.LOAD);
        FD.setVisible(true);
        if (FD.getFile() != null)
          Globals.TextFiles.OpenFile(Globals.AddFName2Path(FD.getDirectory(), FD.getFile()));
        break;
      case cSaveFile:
        Globals.TextFiles.SaveActiveFile();
        break;
      case cExit:
        Globals.IEngine.Exit();
        break;
      case cFind:
      case cReplace:
      case cFindAgain:
        // The searches work on the active file, so they need one.
        if (Globals.TextFiles.getActiveTextFile() != null)
          Globals.IdeMainFrame.getDesktop().Search(CmndNumber);
        break;
      // Each choice builds a fresh dialog, so no dialog state is kept between uses.
      case cProjectOptions:
        new ProjectConfigDialog().setVisible(true);
        break;
      case cConfigurePalette:
        new PaletteConfigDialog().setVisible(true);
        break;
     }
   }

}
