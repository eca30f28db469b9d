/*
 * Builds the IDE's main frame: its title comes from Globals, its menu bar is Globals.MainMenu, and
 * a row of MenuSpeedButtons sits left of the component palette, above the desktop. The row has one
 * button for each entry in ToolCommands. Each button is also handed to the main menu through
 * AddControl. Closing the window posts the menu's Exit event on the events engine, so the shutdown
 * goes through the same command as the Exit menu item.
 */
package org.meldetro.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.meldetro.gui.beans.MenuSpeedButton;
import org.meldetro.gui.ide.IdeBeansPalette;
import org.meldetro.gui.ide.IdeDesktop;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.system.ideengine.Globals;

/**
 * The IDE's main window: the main menu, a toolbar of speed buttons beside the component palette,
 * and the desktop. Closing it is the Exit command.
 */
public class IdeTitleFrame extends Frame
{

  private static final int ButtonSize = 36;

  private static final int[] ToolCommands =
    { IdeMainMenu.cOpenFile, IdeMainMenu.cSaveFile, IdeMainMenu.cFind, IdeMainMenu.cReplace,
      IdeMainMenu.cFindAgain, IdeMainMenu.cProjectOptions, IdeMainMenu.cConfigurePalette };

  /**
   * A name is the button's hint and, with its spaces removed, the base name of its icon file; for
   * example "Find Again" loads FindAgain.gif from Globals.spbIconsDir.
   */
  private static final String[] ToolNames =
    { "Open File", "Save File", "Find", "Replace", "Find Again", "Project Options", "Configure Palette" };

  private IdeDesktop Desktop;

  public IdeTitleFrame()
   {
    super(Globals.getProjectTitleName());
    setMenuBar(Globals.MainMenu);

    Panel ToolBar = new Panel(new FlowLayout(FlowLayout.LEFT, 2, 2));
    for (int I = 0; I < ToolCommands.length; I++)
     {
      MenuSpeedButton B = new MenuSpeedButton(ToolCommands[I],
                                              Globals.ResourceMngr.loadImage(Globals.spbIconsDir + ToolNames[I].replace(" ", "") + ".gif"),
                                              ButtonSize);
      B.setHint(ToolNames[I]);
      ToolBar.add(B);
      Globals.MainMenu.AddControl(B);
     }

    Panel Top = new Panel(new BorderLayout());
    Top.add(ToolBar, BorderLayout.WEST);
    Top.add(new IdeBeansPalette(), BorderLayout.CENTER);
    add(Top, BorderLayout.NORTH);

    Desktop = new IdeDesktop();
    add(Desktop, BorderLayout.CENTER);

    addWindowListener(new WindowAdapter()
     {
      public void windowClosing(WindowEvent e)
       {
        // Closing becomes an Exit command for the events engine, and the frame does not hide or
        // dispose itself here.
        Globals.EventsEngine.PostEvent(new MainMenuEvent(IdeMainMenu.cExit, IdeTitleFrame.this));
       }
     });

    setSize(900, 600);
   }

  public IdeDesktop getDesktop()
   {
    return Desktop;
   }

}
