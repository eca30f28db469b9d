/*
 * Holds the project's source path and class path as StringLists. Load reads the properties file
 * and splits each set on ';' into fresh lists. Save joins each list with PathEditorDialog.getPath
 * and stores both sets under the keys SourcePath and ClassPath. The setters replace the lists
 * instead of changing them, so a caller holding a list from a getter keeps the old one.
 */
package org.meldetro.system.projectman;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.meldetro.gui.beans.Misc;
import org.meldetro.gui.config.PathEditorDialog;
import org.meldetro.system.classes.StringList;

/**
 * The current project's path sets: its source path and its class path. The project file is a
 * properties file with each set joined by ';'.
 */
public class ProjectItems
{

  private StringList SourcePath = new StringList(20,10);
  private StringList ClassPath  = new StringList(20,10);

  public StringList getSourcePath()
   {
    return SourcePath;
   }

  public StringList getClassPath()
   {
    return ClassPath;
   }

  public void setSourcePath(String[] Paths)
   {
    SourcePath = ToStringList(Paths);
   }

  public void setClassPath(String[] Paths)
   {
    ClassPath = ToStringList(Paths);
   }

  public void Load(String FileName) throws IOException
   {
    Properties P = new Properties();
    // The current paths stay unchanged when opening or reading the file throws, since the setters
    // run only after a full load.
    FileInputStream In = new FileInputStream(FileName);
    try
     {
      P.load(In);
     }
    finally
     {
      In.close();
     }

    // A missing key reads as an empty string instead of null, so a file that lacks one of the sets
    // still loads.
    setSourcePath(Misc.parsePath(P.getProperty("SourcePath", ""), ';'));
    setClassPath(Misc.parsePath(P.getProperty("ClassPath", ""), ';'));
   }

  public void Save(String FileName) throws IOException
   {
    // Both properties are built before the file is opened, so a failure while joining the paths
    // leaves the file as it was.
    Properties P = new Properties();
    P.setProperty("SourcePath", PathEditorDialog.getPath(ToArray(SourcePath)));
    P.setProperty("ClassPath", PathEditorDialog.getPath(ToArray(ClassPath)));

    FileOutputStream Out = new FileOutputStream(FileName);
    try
     {
      P.store(Out, "Project");
     }
    finally
     {
      Out.close();
     }
   }

  /**
   * Uses capacity 20 with growth 10, the same as the initial fields.
   */
  private static StringList ToStringList(String[] Paths)
   {
    StringList Result = new StringList(20,10);

    for (int I = 0; I < Paths.length; I++)
      Result.Add(Paths[I]);

    return Result;
   }

  public static String[] ToArray(StringList Paths)
   {
    // Copies the strings in order into an array of exactly getCount entries; an empty list gives
    // an empty array.
    String[] Result = new String[Paths.getCount()];

    for (int I = 0; I < Result.length; I++)
      Result[I] = Paths.getString(I);

    return Result;
   }

}
