package org.meldetro.gui.ide;

import java.io.File;
import java.io.FilenameFilter;

import org.meldetro.system.ideengine.Globals;

/**
 * Filters the entries shown in the packages tree.
 */

class PackageEntry implements FilenameFilter {

  public PackageEntry() {
    super();
  }

/**
  @return true if the file is a Java, Pizza or class file,
  otherwise- false.
*/

  public boolean accept(java.io.File Dir, String Name) {
    // Suffix match is case-sensitive, and a directory passes only if its name ends in one of these
    // extensions.
    if (!Name.endsWith(Globals.JavaFileExt) && !Name.endsWith(Globals.PizzaFileExt) && !Name.endsWith(Globals.ClassFileExt)) return false;
    return true;
  }
}
