/*
 * Tests project options end to end: the default project file opened at start, the source path
 * edited through ProjectConfigDialog, PathEditorDialog and DirectoryChooser, then saved or
 * cancelled. OnProject appends each event kind it receives to Kinds; it is registered as a do
 * adapter, so one save should add just "2". Nested WhenShown watchers answer the modal windows in
 * the order they open.
 */
package org.meldetro.gui.config;

import static org.junit.Assert.*;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import java.awt.Label;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;
import org.meldetro.TestIde;
import org.meldetro.gui.beans.DirectoryChooser;
import org.meldetro.system.classes.events.engine.IdeSuperEvent;
import org.meldetro.system.ideengine.Globals;
import org.meldetro.system.ideengine.IdeEngine;
import org.meldetro.system.projectman.ProjectManager;

public class ProjectOptionsTest
{
  private String Kinds = "";

  public void OnProject(IdeSuperEvent E)
   {
    Kinds += E.getEventKind();
   }

  /**
   * True only when the selected row lies in the visible part of the tree, that is when the chooser
   * has scrolled to its selection; false while the tree or the selection is missing.
   */
  private static boolean ShowsItsSelection(DirectoryChooser C)
   {
    JTree Tree = C.getTree();
    Rectangle Row = (Tree == null) ? null : Tree.getPathBounds(Tree.getSelectionPath());
    return (Row != null) && Tree.getVisibleRect().contains(Row);
   }

  @Test
  public void StartOpensTheProjectOfTheCurrentDirectory() throws Exception
   {
    File Dir = TestIde.Start();
    File Cfg = new File(Dir, Globals.cDefaultProjectFileName);
    // Two source entries and one class entry; with the file in the new current directory, the
    // restart below opens it.
    Files.write(Cfg.toPath(), "SourcePath=src;lib.jar\nClassPath=classes\n".getBytes());
    Globals.IdeMainFrame.dispose();
    new IdeEngine().Start();
    // The frame title names the opened project file.
    assertEquals(Cfg.getPath(), Globals.IdeMainFrame.getTitle());
    assertEquals(2, Globals.PItems.getSourcePath().getCount());
    assertEquals("lib.jar", Globals.PItems.getSourcePath().getString(1));
    assertEquals(4, TestIde.Find(Globals.IdeMainFrame, JTree.class, null).getRowCount());
   }

  @Test
  public void EditedPathsAreSavedAndPosted() throws Exception
   {
    File Dir = TestIde.Start();
    Globals.PItems.setSourcePath(new String[] { "a", "b" });
    Globals.AddDoProjectManEAdapter(ProjectManager.cProjectChanged, this, "OnProject");
    JTree Tree = TestIde.Find(Globals.IdeMainFrame, JTree.class, null);
    TreeModel Model = Tree.getModel();
    // Waits up to 50 × 20 ms, one second, for the tree's container to be laid out.
    for (int I = 0; (I < 50) && (Tree.getParent().getWidth() <= 0); I++)
      Thread.sleep(20);
    assertTrue(Tree.getParent().getWidth() > 0);
    // The paths a and b are only set in memory; Globals.RootPaths is refreshed in ProjectChanged,
    // so the tree stays empty until a save.
    assertEquals(0, Model.getChildCount(Model.getRoot()));
    ProjectConfigDialog D = new ProjectConfigDialog();
    final boolean[] Seen = new boolean[1];
    Thread T = TestIde.WhenShown(PathEditorDialog.class, W -> {
      // Registered inside the editor's answer, so it is watching before Add Path opens the
      // chooser; that press blocks until this watcher presses OK.
      TestIde.WhenShown(DirectoryChooser.class, C -> {
        long End = System.currentTimeMillis() + 10000;
        // Spins for up to ten seconds until the chooser has scrolled its selection into view.
        while (!ShowsItsSelection((DirectoryChooser)C) && (System.currentTimeMillis() < End))
          Thread.yield();
        Seen[0] = ShowsItsSelection((DirectoryChooser)C);
        TestIde.Press(C, "OK");
      });
      // Remove takes out a, leaving b; Add Path then appends the chosen folder, the temp
      // directory, as the expected SourcePath shows.
      TestIde.Press(W, "Remove");
      TestIde.Press(W, "Add Path");
      TestIde.Press(W, "OK");
    });
    TestIde.Press(D, "Edit...");
    T.join();
    // OK saves with no project open, so SaveProject writes the default file in the temp directory
    // and posts one kind-2 event to OnProject.
    TestIde.Press(D, "OK");
    File Cfg = new File(Dir, Globals.cDefaultProjectFileName);
    Properties P = new Properties();
    P.load(new FileInputStream(Cfg));
    assertTrue(Seen[0]);
    assertEquals("b;" + Dir.getPath(), P.getProperty("SourcePath"));
    assertEquals(Cfg.getPath(), Globals.IdeMainFrame.getTitle());
    assertEquals("2", Kinds);
    // After the refresh the tree's root is named by the project file and holds the two source
    // entries.
    assertEquals(2, Model.getChildCount(Model.getRoot()));
    assertEquals(Cfg.getPath(), Model.getRoot().toString());
   }

  @Test
  public void CancelChangesNothing() throws Exception
   {
    File Dir = TestIde.Start();
    Globals.PItems.setSourcePath(new String[] { "a", "b" });
    Globals.AddDoProjectManEAdapter(ProjectManager.cProjectChanged, this, "OnProject");
    ProjectConfigDialog D = new ProjectConfigDialog();
    Thread T = TestIde.WhenShown(PathEditorDialog.class, W -> {
      TestIde.Press(W, "Remove");
      TestIde.Press(W, "Cancel");
    });
    TestIde.Press(D, "Edit...");
    T.join();
    // Cancel in the editor keeps the dialog's label at the old paths, joined by a semicolon.
    assertEquals("a;b", TestIde.Find(D, Label.class, null).getText());
    TestIde.Press(D, "Cancel");
    // No file and no event, so Cancel on the dialog never reaches SaveProject.
    assertFalse(new File(Dir, Globals.cDefaultProjectFileName).exists());
    assertEquals("", Kinds);
   }
}
