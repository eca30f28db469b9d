/*
 * Tests IdeEngine.main's option handling by capturing System.out. The help options, in any case,
 * print usage and leave the running frame alone. /NoLogo clears the logo flag, and an unknown
 * option is reported while a new start still goes ahead.
 */
package org.meldetro.system.ideengine;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.meldetro.TestIde;

public class CommandLineTest
{
  private PrintStream Out = System.out;

  @After
  public void Restore() throws Exception
   {
    // Restores the console and starts a fresh IDE, so later tests do not inherit the frame and
    // flags that main set.
    System.setOut(Out);
    TestIde.Start();
   }

  /**
   * Runs IdeEngine.main with Args and returns what it printed.
   */
  private String Main(String... Args)
   {
    ByteArrayOutputStream Printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(Printed, true));
    try
     {
      IdeEngine.main(Args);
     }
    finally
     {
      // Restored in finally, so a failure in main still leaves System.out on the console.
      System.setOut(Out);
     }
    return Printed.toString();
   }

  @Test
  public void HelpInAnyCaseStopsTheStart() throws Exception
   {
    TestIde.Start();
    Object Frame = Globals.IdeMainFrame;
    for (String Arg : new String[] { "/h", "/?", "/H" })
     {
      assertTrue(Main(Arg).contains("/nologo"));
      assertSame(Frame, Globals.IdeMainFrame);
     }
   }

  @Test
  public void NoLogoAndUnknownOptionsStillStart() throws Exception
   {
    TestIde.Start();
    Window Frame = Globals.IdeMainFrame;
    Globals.ShowLogoAtStartUp = true;
    String Printed = Main("/NoLogo", "/bogus");
    // Closes the first frame, since main has started a second one.
    Frame.dispose();
    assertFalse(Globals.ShowLogoAtStartUp);
    assertTrue(Printed.contains("Unknown Option : [/bogus]"));
    assertNotSame(Frame, Globals.IdeMainFrame);
    assertTrue(Globals.IdeMainFrame.isShowing());
   }
}
