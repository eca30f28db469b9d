package org.meldetro.gui.editors;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.io.IOException;
import java.util.Vector;

import org.meldetro.gui.idemenu.IdeMainMenu;
import org.meldetro.gui.idemenu.MainMenuEvent;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.tools.editor.EditFile;

/**
 * The open files, one EditFile a tab; the selected tab is the active file.
 */
public class TextFilesManager extends JTabbedPane implements ChangeListener
{

  private Vector Files = new Vector();

  public TextFilesManager()
   {
    addChangeListener(this);
   }

  public void OpenFile(String FileName) throws IOException
   {
    EditFile F = new EditFile(FileName);

    Files.addElement(F);
    addTab(Globals.ExtractFileName(FileName), F.getSourceArea());
    // Selecting the new tab fires stateChanged.
    setSelectedIndex(getTabCount() - 1);
   }

  /**
   * The active EditFile, or null with no file open.
   */
  public Object getActiveTextFile()
   {
    if (getSelectedIndex() < 0)
      return null;

    return Files.elementAt(getSelectedIndex());
   }

  public void SaveActiveFile() throws IOException
   {
    if (getActiveTextFile() != null)
      ((EditFile)getActiveTextFile()).Save();
   }

  /**
   * Another active file refreshes Save's controls.
   */
  public void stateChanged(ChangeEvent e)
   {
    // Posts a refresh of the Save File command.
    Globals.EventsEngine.PostEvent(new MainMenuEvent(IdeMainMenu.cSaveFile, MainMenuEvent.cRefresh, this));
   }

}
