/*
 * A directory item whose kind is fixed at 1 and whose contents are read from disk only once. Its
 * subdirectories are created as PDirectory too, so the whole subtree keeps this one-time listing.
 */
package org.meldetro.system.packages;

import java.io.File;

public class PDirectory extends PDirectoryEntry
{

 private boolean isBrowsed = false;


 public PDirectory(File FFile,PacketItemI Parent, PacketItemI Root)
  {
    super(FFile, Parent, Root);
  }



public int getPacketItemKind()
 {

  return 1;
 }

protected int setPacketItemKind()
 {

  ItemKind = 1;


  return ItemKind;
 }


// Lists the directory contents only on the first call.
public int getPacketItemsCount()
 {
  getFullDosPath();
  // After the first listing, later calls return the cached count and do not notice later changes
  // on disk.
  if (!isBrowsed)
   {
    RefreshItems();
    isBrowsed = true;
   }
  return justGetCount();
 }


private int addFileItem(PacketItemI added)
 {

  if (added == null)
    return -1;



   Insert(0,added.getFileName(), added);

  return 0;
 }


/**
 * Overriding this factory makes the inherited AddEntry build PDirectory children instead of
 * PDirectoryEntry ones.
 */
protected PacketItemI CreateDirEntry(File FFile, PacketItemI Parent, PacketItemI Root)
 {
  return new PDirectory(FFile, Parent, Root);
 }











}
