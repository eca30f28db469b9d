/*
 * A package-tree node backed by a disk directory. RefreshItems reconciles the child list with the
 * directory listing: it deletes children whose names have gone from disk and adds new names
 * through AddEntry, which makes a directory node or a PFileEntry for each. setPacketItemKind
 * refreshes the children and then classifies the directory by their kinds.
 */
package org.meldetro.system.packages;

import java.io.File;

import org.meldetro.system.classes.StringList;
import org.meldetro.system.ideengine.Globals;

public class PDirectoryEntry extends PacketsContainer
 {

  private File FFile;
  private long LastFileModification;

  public PDirectoryEntry(File FFile,PacketItemI Parent, PacketItemI Root)
    {
     super(Parent,Root,"");
     this.FFile = FFile;

     if (this.FFile == null)
      return;

     FileName = FFile.getName();

     // A root item keeps its absolute path; csetFileName then splits it into the folder and the
     // last name.
     if (Root == null)
      FileName =FFile.getAbsolutePath();

     csetFileName(FileName);


     LastFileModification = 0;

    }

 public boolean isStable()
  {
   return false;
  }

 /**
  * The item counts as changed only while ItemKind is still 0, the unclassified state.
  */
 public boolean isChanged()
  {
   if (ItemKind == 0)
    return true;
   return false;
  }

 /**
  * File children are inserted at index 0 and keyed by their file name.
  */
 private int addFileItem(PacketItemI added)
  {

   if (added == null)
     return -1;



   Insert(0,added.getFileName(), added);

   return 0;
  }

protected PacketItemI CreateDirEntry(File FFile, PacketItemI Parent, PacketItemI Root)
 {
  return new PDirectoryEntry(FFile, Parent, Root);
 }



/**
 * The relative path is joined to this node's full path. Directories go through the overridable
 * CreateDirEntry and addPacketItem, while files become PFileEntry children.
 */
public PacketItemI AddEntry(String RelativeDosPath, PacketItemI RootForChildView)
  {


   PacketItemI I = null;




    if (RelativeDosPath == null)
     return null;

    if (RelativeDosPath.length() == 0)
     return null;


   String FullDosPath = Globals.AddFName2Path(getFullDosPath(),RelativeDosPath);

    File F = null;

    try
    {
      F = new File(FullDosPath);
    }
    catch (NullPointerException E)
    {
     return null;
    }

    if (F.isDirectory())
     {
      I = CreateDirEntry(F,this, RootForChildView);
      addPacketItem(I);
     }
    else
     {
      I = new PFileEntry(F, this, RootForChildView);
      addFileItem(I);
     }
   return I;
  }



public void Refresh()
{
if (!isChanged())
   return    ;

getPacketItemKind();
}


protected int justGetCount()
{
 	return super.getCount();
}
public int getPacketItemsCount()
{

    getFullDosPath();
    Refresh();
    return justGetCount();
}


/**
 * BeginUpdate and EndUpdate wrap the update in try/finally, so EndUpdate still runs when the
 * directory is missing and the list is cleared.
 */
public void RefreshItems()
{
{

int I, J, S, S1;
boolean checkExists = (FFile != null);
String[] NamesArray = null;
PacketItemI RootForChildView = getRootItem();


BeginUpdate();

try
{

if (checkExists) checkExists = (FFile.exists());
if  (!checkExists)
{
  Clear();
  return;
}

  NamesArray = FFile.list();


  StringList DiskNames = new StringList(200,50);

  S = NamesArray.length;

  for (I=0; I < S; I++)
   DiskNames.Add(NamesArray[I]);

  // Names already present are removed from DiskNames, leaving only names not yet listed.
  for (I=0; I < justGetCount(); I++)
   {
   try
   {
    J = DiskNames.IndexOf( getString(I) );
    if (J < 0)
      { Delete(I); I--; }
    else
      DiskNames.Delete(J);

   } catch (ArrayIndexOutOfBoundsException EOABB) { }
   }

 // The names still in DiskNames get added as children.
 S1 = DiskNames.getCount();
 try
 {

  for (I=0; I < S1 ; I++)
  {
   String E = DiskNames.getString(I);

   if (RootForChildView == null)
     AddEntry(E,this);
   else
	 AddEntry(E,RootForChildView);
  }

 } catch (ArrayIndexOutOfBoundsException EOABB) {}

}
finally
{
EndUpdate();
}

 // Reached only on a successful listing, because the early return for a missing directory skips
 // it.
 LastFileModification = FFile.lastModified();

}

}

/**
 * Kind 2 is returned as soon as any child has kind 2, 3 or 4, which map to packet, source and
 * class in getKindAsString; otherwise the directory is kind 1.
 */
protected int setPacketItemKind()
 {

 PacketItemI I;


  RefreshItems();

  int S =  justGetCount();

  for (int J=0; J < S; J++)
   {
    I = getPacketItemAt(J);


    if (I == null)
      continue;

     switch (I.getPacketItemKind())
      {
       case 2:
       case 3:
       case 4:
        ItemKind = 2;
        return ItemKind;
      }

   }

  ItemKind  = 1;


  return ItemKind;
 }






}
