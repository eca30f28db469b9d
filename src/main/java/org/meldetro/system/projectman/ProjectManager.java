package org.meldetro.system.projectman;

import java.io.IOException;

import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.ideengine.Globals;

/**
 * Opens a project file into Globals.PItems and saves it. Each change refreshes Globals.RootPaths
 * and posts the project event with the kinds 1 before, 2 do and 4 after.
 */
public class ProjectManager
{

  public static final int cProjectChanged = 1;

  public void OpenProject(String FileName) throws IOException
   {
    Globals.PItems.Load(FileName);
    ProjectChanged(FileName);
   }

  /**
   * Saves to the open project file or, with none open, to the default project file of the current
   * directory.
   */
  public void SaveProject() throws IOException
   {
    String FileName = Globals.getProjectName();

    if (FileName.length() == 0)
      FileName = Globals.AddFName2Path(Globals.getCrntDir(), Globals.cDefaultProjectFileName);

    Globals.PItems.Save(FileName);
    ProjectChanged(FileName);
   }

  private void ProjectChanged(String FileName)
   {
    // The name is set and the root paths refreshed before any event posts, so every listener
    // already sees the new project.
    Globals.setProjectName(FileName);
    Globals.RootPaths.Refresh();

    // Kind runs 1, 2, 4, so every before listener sees the change ahead of do, and do ahead of
    // after.
    for (int Kind = 1; Kind <= 4; Kind *= 2)
      Globals.EventsEngine.PostEvent(new IdeSuperEvent(cProjectChanged, Kind, this));
   }

}
