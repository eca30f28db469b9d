package org.meldetro.system.packages;

/**
 * An item of the packages tree: a directory, an archive, a folder inside one, or a file.
 */
public interface PacketItemI extends RootPathI
{
 public String getFileName();

 public String getRelativeDosPath();

 public String getFullDosPath();

 public PacketItemI getRootItem();

 /**
  * 1 Directory, 2 Packet, 3 Source, 4 Class, 5 Html, 6 Any.
  */
 public int getPacketItemKind();

 public int IndexOfPacketItem(PacketItemI element);

 /**
  * Children are read with getPacketItemAt, from index 0 to getPacketItemsCount()-1.
  */
 public int getPacketItemsCount();

 public PacketItemI getPacketItemAt(int index);
}
