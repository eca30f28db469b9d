/*
 * Base for package-tree items that build their paths from a parent chain. Root items, those
 * without a parent, hold a full path in RootFullPath; every other item takes the root's full path
 * from its root item and its relative path by walking up its parents. From these it derives the
 * full path, the dotted name and case-insensitive matching. It also supplies leaf defaults, with
 * no children, and classifies files by their extension.
 */
package org.meldetro.system.packages;

import org.meldetro.system.ideengine.Globals;

public abstract class PSFileEntry implements PacketItemI
 {

  protected PacketItemI ParentItem;
  protected PacketItemI RootItem;

  protected String  FileName = "";
  protected String  FilePath = "";
  protected String RootFullPath = "";


  public PSFileEntry(PacketItemI Parent,PacketItemI Root, String FileP)
   {
    RootItem   = Root;
    ParentItem = Parent;
    FileName   = FileP;
    if (ParentItem == null)
      csetFileName(FileP);
   }

  /**
   * This runs only for items without a parent. The argument becomes RootFullPath, while the
   * FileName field is split: "/src/org" gives FilePath "/src" and FileName "org".
   */
  protected void csetFileName(String FullDosPath)
   {
     if (ParentItem != null)
      return;
    RootItem = null;
    ParentItem = null;
    RootFullPath = FullDosPath;

    FilePath = Globals.getPath(FileName);
    FileName = Globals.ExtractFileName(FileName);
	}



/**
 * A root item, when one is set, supplies the base path; otherwise this item's own RootFullPath is
 * used.
 */
public String getRootFullPath()
 {

   RootPathI RI = getRootItem();
   if (RI != null)
     return RI.getRootFullPath();

   return RootFullPath;
 }

public String getRootRelativePath()
{
return getRootFullPath();
}

/**
 * The root path and the relative path are joined and then normalised, so "/src" plus "a/../b"
 * gives "/src/b".
 */
public String getFullDosPath()
 {
   return Globals.validateFileName
	    (Globals.AddFName2Path
	      (getRootFullPath(),getRelativeDosPath())
	    );
 }

 /**
  * A root contributes "", so its own name is left out: under root "org", child "meldetro" and its
  * child "A.java" give "meldetro/A.java".
  */
 public String getRelativeDosPath()
  {
   if (ParentItem == null)
     return "";
     return Globals.AddFName2Path( ParentItem.getRelativeDosPath(),
                                     getFileName()
                                   );
  }

 public String getPath()
  {

   if (ParentItem == null)
     return "";

   return ParentItem.getFullDosPath();
  }

/**
 * Replaces the separators in the relative path, so "meldetro/A.java" becomes "meldetro.A.java"
 * with the extension kept. A root yields "".
 */
public String getDotName()
  {
   String RelativePath = getRelativeDosPath();



   if ( RelativePath.length() == 0 )
     return "";

   return RelativePath.replace(Globals.FileSeparatorChar,'.');
  }

 public String getFileName()
  {
   return FileName;
  }



 /**
  * The match ignores case, and an empty name on either side never matches.
  */
 public boolean MatchDotName(String pDotName)
  {

   String FullPath = getDotName();

   if (pDotName == null)
     return false;

   if ((pDotName.length() == 0) || (FullPath.length() == 0))
     return false;

   return (FullPath.equalsIgnoreCase(pDotName));
  }


  public boolean MatchPath(String pFullDosPath)
   {
    String FullPath = getFullDosPath();

     if (pFullDosPath == null)
       return false;

    if ((pFullDosPath.length() == 0) || (FullPath.length() == 0))
      return false;

    return (FullPath.equalsIgnoreCase(pFullDosPath));
   }

  public boolean MatchFileName(String pFileName)
   {
    String FullPath = getFileName();

    if (pFileName == null)
     return false;

    if ((pFileName.length() == 0) || (FullPath.length() == 0))
      return false;

    return (FullPath.equalsIgnoreCase(pFileName));
   }


 public PacketItemI getPacketItemByFileName(String pFileName)
 {
    if (MatchFileName(pFileName))
       return this;
     else
       return null;
 }



 public PacketItemI getPacketItemByDotName(String pDotName)
 {
    if (MatchDotName(pDotName))
       return this;
     else
       return null;
 }



 public PacketItemI findPacketItem(String pFullDosPath)
 {
    if (MatchPath(pFullDosPath))
       return this;
     else
       return null;
 }

 public PacketItemI findPacketItemR(String pFullDosPath)
 {
  return findPacketItem(pFullDosPath);
 }


 /**
  * Returns -1 for an item without a parent, otherwise the position the parent reports.
  */
 public int getIndex()
  {
    int Result = -1;
    if (ParentItem != null)
     Result = ParentItem.IndexOfPacketItem(this);
   return Result;
  }


 public boolean isStable()
  {
   return false;
  }

 public void Refresh()
  {
  }

 public boolean isChanged()
  {
   return false;
  }


 /**
  * The extension test is case-sensitive, so "A.JAVA" falls through to 6, the "Any" kind.
  */
 public int getPacketItemKind()
  {
   int Result;
   String P = getFileName();

  if (P.endsWith(".java") || P.endsWith(".pizza"))
      Result = 3;
  else
   if ((P.endsWith(".html")) || (P.endsWith(".htm")) )
      Result = 5;
  else
   if (P.endsWith(".class"))
      Result = 4;
  else
      Result = 6;

    return Result;
  }

 public PacketItemI getParentItem()
  {
    return ParentItem;
  }

 public PacketItemI getRootItem()
  {
   return RootItem;
  }

 public void setParentItem(PacketItemI Parent)
  {
  ParentItem =  Parent;
  }


 public void setRootItem(PacketItemI root)
  {
	RootItem =  root;
  }


 /**
  * The methods below are leaf defaults: no children, no index, and adds or sets that do nothing.
  */
 public int IndexOfPacketItem(PacketItemI element)
   {
    return -1;
   }

  public int getPacketItemsCount()
   {
    return 0;
   }

  public PacketItemI getPacketItemAt(int index)
   {
    return null;
   }

  public void setPacketItemAt(int index, PacketItemI element)
   {
    return;
   }

  public int addPacketItem(PacketItemI element)
   {
    return -1;
   }

 public String getKindAsString()
  {
   String S = "";
   switch (getPacketItemKind())
    {
     case 1: S = "Directory"; break;
     case 2: S = "Packet";    break;
     case 3: S = "Source";    break;
     case 4: S = "Class";     break;
     case 5: S = "Html";      break;
     case 6: S = "Any";       break;
     default: S = "Unknown";  break;
    }
   return S;
  }

 public void TestPrint()
  {
  System.out.println("------------------------------------------------- ");
  System.out.println("getFullDosPath()      = "+ getFullDosPath() );
  System.out.println("getRelativeDosPath()  = "+ getRelativeDosPath());
  System.out.println("getPath()             = "+ getPath());
  System.out.println("getDotName()          = "+ getDotName());
  System.out.println("getFileName()         = "+ getFileName());
  System.out.println("getIndex()            = "+ getIndex());
  System.out.println("isStable()            = "+ isStable());
  System.out.println("getPacketItemKind()   = "+ getKindAsString());
  System.out.println("isChanged()           = "+ isChanged());
  System.out.println("getParentItem()       = "+ getParentItem());
  System.out.println("getRootItem()         = "+ getRootItem());
  System.out.println("getPacketItemsCount() = "+ getPacketItemsCount());
  System.out.println("------------------------------------------------- ");
  }

 public void ShortTestPrint()
   {
    System.out.println(getRelativeDosPath()+"     "+getKindAsString());
   }


}
