/*
 * Starts the IDE. main checks the arguments and runs Start, which creates the resource manager,
 * events engine, options, project objects, menu, text files manager and main frame and stores each
 * in Globals, then loads the options and opens the default project from the current directory when
 * it exists. Any failure in those steps becomes an IdeException whose message main prints. Exit
 * saves the options, disposes the frame and ends the process.
 */
package org.meldetro.system.ideengine;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

import java.io.File;

import org.meldetro.gui.IdeTitleFrame;
import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.editors.TextFilesManager;
import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.system.classes.ResMan;
import org.meldetro.system.classes.events.engine.IdeEventsEngine;
import org.meldetro.system.classes.options.manager.OptionsMngr;
import org.meldetro.system.dpaths.RootPathsColl;
import org.meldetro.system.projectman.ProjectItems;
import org.meldetro.system.projectman.ProjectManager;

/**
 * The program's start: builds the IDE's parts into Globals, loads the options and the default
 * project, and shows the main window.
 */
public class IdeEngine
{

  private JWindow Logo = null;

  public static void main(String[] args)
   {
    if (!Globals.checkArgs(args))
      return;

    try
     {
      new IdeEngine().Start();
     }
    catch (IdeException E)
     {
      System.out.println(E.getMessage());
     }
   }

  public IdeEngine()
   {
    // Other code reaches the engine through Globals.IEngine, e.g. the menu's Exit command.
    Globals.IEngine = this;
   }

  public void Start() throws IdeException
   {
    try
     {
      Globals.ResourceMngr = new ResMan();
      Globals.DefaultImage = Globals.ResourceMngr.loadImage(Globals.IconsDir + Globals.MeldeTroIconName);

      if (Globals.ShowLogoAtStartUp)
        ShowLogo();

      // The events engine is created first because IdeMainMenu registers its listener in its
      // constructor and the options manager posts events.
      Globals.EventsEngine = new IdeEventsEngine();
      Globals.Options      = new OptionsMngr();
      Globals.PManager     = new ProjectManager();
      Globals.PItems       = new ProjectItems();
      Globals.RootPaths    = new RootPathsColl();
      Globals.MainMenu     = new IdeMainMenu();
      Globals.TextFiles    = new TextFilesManager();
      Globals.IdeMainFrame = new IdeTitleFrame();

      // Options are loaded after the parts are built, so any listener registered while building
      // them receives the OptionsEvents that Load posts.
      Globals.Options.Load();

      File Project = new File(Globals.AddFName2Path(Globals.getCrntDir(), Globals.cDefaultProjectFileName));
      if (Project.exists())
        Globals.PManager.OpenProject(Project.getPath());
     }
    catch (Exception E)
     {
      throw new IdeException(E.toString());
     }

    // The window is shown only after a successful start, and the logo stays up until then.
    Globals.IdeMainFrame.setVisible(true);

    if (Logo != null)
      Logo.dispose();
   }

  /**
   * Shows Globals.DefaultImage until the main window is up.
   */
  private void ShowLogo()
   {
    Logo = new JWindow();
    Logo.getContentPane().add(new JLabel(new ImageIcon(Globals.DefaultImage)));
    Logo.pack();
    Misc.hardCenter(Logo);
    Logo.setVisible(true);
   }

  public OptionsMngr getOptions()
   {
    return Globals.Options;
   }

  /**
   * Saves the options and ends the program.
   */
  public void Exit()
   {
    try
     {
      // A failure to save is printed and does not stop the exit.
      Globals.Options.Save();
     }
    catch (Exception E)
     {
      System.out.println(E);
     }

    Globals.IdeMainFrame.dispose();
    System.exit(0);
   }

}
