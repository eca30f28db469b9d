package org.meldetro;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.meldetro.system.ideengine.Globals;
import org.meldetro.system.ideengine.IdeEngine;

/**
 * Test helper: starts the IDE as IdeEngine.main does, and answers modal windows from another
 * thread.
 */
public class TestIde
{
  // MouseEvent is loaded before any window shows: loading it later, off the toolkit's thread,
  // can deadlock with that thread.
  static { new java.awt.event.MouseEvent(new Button(), 0, 0, 0, 0, 0, 0, false); }

  /**
   * Starts a new IDE, without the logo, whose home and current directory are a new temp folder,
   * which it returns.
   */
  public static File Start() throws Exception
   {
    // A frame left by an earlier test is closed first, so only one main window is showing.
    if (Globals.IdeMainFrame != null)
      Globals.IdeMainFrame.dispose();
    // A fresh folder on every start keeps one test's options and project files from reaching the
    // next.
    File Dir = Files.createTempDirectory("meldetro").toFile();
    Globals.HomeDirectory = Dir.getPath() + File.separator;
    // Setting user.dir makes the temp folder the current directory, where the default project file
    // is looked for.
    System.setProperty("user.dir", Dir.getPath());
    Globals.ShowLogoAtStartUp = false;
    // Clears a project name left by an earlier test, so SaveProject falls back to the default
    // file.
    Globals.setProjectName("");
    new IdeEngine().Start();
    return Dir;
   }

  /**
   * Runs Action on the first window of Type that shows within ten seconds, in a new thread.
   */
  public static Thread WhenShown(final Class<? extends Window> Type, final Consumer<Window> Action)
   {
    Thread T = new Thread(() -> {
      // 200 rounds of 50 ms make the ten seconds. If no window shows, the thread ends and Action
      // never runs.
      for (int I = 0; I < 200; I++)
       {
        for (Window W : Window.getWindows())
          if (Type.isInstance(W) && W.isShowing())
           {
            // A modal dialog shows before its modal loop starts, and a hide in between leaves
            // the caller blocked, so the loop is given time to start.
            try { Thread.sleep(200); } catch (InterruptedException E) { return; }
            Action.accept(W);
            return;
           }
        try { Thread.sleep(50); } catch (InterruptedException E) { return; }
       }
    });
    T.start();
    return T;
   }

  /**
   * Presses the button labelled Label inside C, as a click would.
   */
  public static void Press(Container C, String Label)
   {
    Button B = Find(C, Button.class, Label);
    // dispatchEvent runs the listeners on the calling thread at once, not through the event queue.
    B.dispatchEvent(new ActionEvent(B, ActionEvent.ACTION_PERFORMED, B.getActionCommand()));
   }

  /**
   * The first component of Type inside C; with a Label, the first Button with that label.
   */
  public static <T extends Component> T Find(Container C, Class<T> Type, String Label)
   {
    for (Component Child : C.getComponents())
     {
      // With Label null any component of Type matches; otherwise only a Button whose label equals
      // Label.
      if (Type.isInstance(Child) && ((Label == null) || ((Child instanceof Button) && Label.equals(((Button)Child).getLabel()))))
        return Type.cast(Child);
      if (Child instanceof Container)
       {
        // Depth first: a match inside an earlier child wins over a later sibling.
        T Found = Find((Container)Child, Type, Label);
        if (Found != null)
          return Found;
       }
     }
    return null;
   }
}
