/*
 * Creates top-level package-tree items from a disk path, with no parent and no root, so each item
 * becomes its own tree root. The kind of item follows what is on disk: a directory, a .zip or .jar
 * archive matched case-insensitively, or any other file. Null or empty paths yield null.
 */
package org.meldetro.system.packages;

import java.io.File;

public class PCreateEntry
{

 static public PacketItemI CreateEntry(String FullDosPath )
  {
    File        F = null;

    if (FullDosPath == null)
      return null;

    if (FullDosPath.length() == 0)
      return null;

     try
      {
       F = new File(FullDosPath);
      }
    catch (NullPointerException E)
      {
       return null;
      }

    if (F.isDirectory())
      return new PDirectoryEntry(F, null, null);

    String PDosPath = FullDosPath.toLowerCase();

    if (PDosPath.endsWith(".zip") || PDosPath.endsWith(".jar"))
    {
		return new PZipDirectoryEntry(F.getAbsolutePath(), null, null);
	}

    return new PFileEntry(F, null, null);

  }


 /**
  * Returns a PDirectory only when the path is an existing directory, and null in every other case.
  */
 static public PacketItemI CreateDirEntry(String FullDosPath )
  {
    File        F = null;

    if (FullDosPath == null)
      return null;

    if (FullDosPath.length() == 0)
      return null;

     try
      {
       F = new File(FullDosPath);
      }
    catch (NullPointerException E)
      {
       return null;
      }

    if (F.isDirectory())
      return new PDirectory(F, null, null);


    return null;

  }

}
