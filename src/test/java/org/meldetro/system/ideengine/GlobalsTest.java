/*
 * Checks Globals' path helpers and Misc's string helpers on small fixed inputs, building paths
 * with the platform separator so the expectations hold on any system.
 */
package org.meldetro.system.ideengine;

import static org.junit.Assert.*;

import org.junit.Test;
import org.meldetro.gui.beans.Misc;

/**
 * The path and string helpers that the jobs rest on.
 */
public class GlobalsTest
{
  private static final String S = Globals.FileSeparator;

  @Test
  public void PathsJoinAndSplitOnTheSeparator()
   {
    assertEquals("src" + S + "A.java", Globals.AddFName2Path("src", "A.java"));
    assertEquals("src" + S + "A.java", Globals.AddFName2Path("src" + S, "A.java"));
    // An empty directory gives the bare name, an empty name the bare directory, and a null
    // directory an empty string.
    assertEquals("A.java", Globals.AddFName2Path("", "A.java"));
    assertEquals("src", Globals.AddFName2Path("src", ""));
    assertEquals("", Globals.AddFName2Path(null, "A.java"));

    assertEquals("A.java", Globals.ExtractFileName("src" + S + "A.java"));
    assertEquals("A.java", Globals.ExtractFileName("A.java"));
    assertEquals("src", Globals.getPath("src" + S + "A.java"));
    assertEquals("", Globals.getPath("A.java"));
    // Zip entry names use forward slashes whatever the platform separator is.
    assertEquals("A.class", Globals.ExtractFileNameFromZip("org/meldetro/A.class"));
   }

  @Test
  public void ValidateFileNameResolvesDots()
   {
    assertEquals("a" + S + "c", Globals.validateFileName("a" + S + "." + S + "b" + S + ".." + S + "c"));
    assertEquals(S + "b", Globals.validateFileName(S + "a" + S + ".." + S + "b"));
    String Above = "a" + S + ".." + S + ".." + S + "b";
    // A .. with no folder left to cancel makes the path come back unchanged rather than partly
    // resolved.
    assertEquals(Above, Globals.validateFileName(Above));
   }

  @Test
  public void MiscSplitsPathsAndParams()
   {
    // Empty pieces from doubled, leading or trailing separators are dropped.
    assertArrayEquals(new String[] { "a", "b" }, Misc.parsePath("/a//b/", '/'));
    assertArrayEquals(new String[] { "a", "b", "c" }, Misc.getParamsArray("  a\tb  c "));
   }

  @Test
  public void MiscChecksIdsAndArrays()
   {
    assertTrue(Misc.isValidID("a1"));
    assertFalse(Misc.isValidID("1a"));
    // An underscore is rejected, as are a leading digit and the empty string.
    assertFalse(Misc.isValidID("a_b"));
    assertFalse(Misc.isValidID(""));

    String[] A = { "x", "y" };
    String[] Copy = Misc.cloneStrArray(A);
    assertNotSame(A, Copy);
    // compareStrArray gives true when the arrays differ in content or length and false when they
    // match.
    assertFalse(Misc.compareStrArray(A, Copy));
    assertTrue(Misc.compareStrArray(A, new String[] { "x", "z" }));
    assertTrue(Misc.compareStrArray(A, new String[] { "x" }));
    assertNull(Misc.cloneStrArray(null));
   }
}
